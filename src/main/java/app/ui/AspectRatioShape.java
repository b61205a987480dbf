package app.ui;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * An aspect ratio shape is a shape that has a fixed aspect ratio.  The aspect
 * ratio is the ratio of width to height.  setBounds selects the largest
 * rectangle that has the aspect ratio and fits within the bounds.
 */
public abstract class AspectRatioShape extends Shape {
	@Override
	public void setBounds(RectF bounds, float left, float top, float right,
			float bottom) {
		final float aspectRatio = getAspectRatio();
		// A ratio of 0 means unknown, and the bounds then pass through unchanged.
		if (aspectRatio != 0) {
			float width = right - left;
			float height = bottom - top;
			// Example: bounds 200 wide by 100 high with ratio 1 give 2 > 1, so the width becomes
			// 100.
			if (width / height < aspectRatio) {
				// The bounds are too tall.  Reduce its height.
				height = width / aspectRatio;
			} else {
				// The bounds are too wide.  Reduce its width.
				width = height * aspectRatio;
			}
			// The fitted rectangle keeps the center of the given bounds.
			final float centerX = (left + right) / 2;
			final float centerY = (top + bottom) / 2;
			left = centerX - width / 2;
			top = centerY - height / 2;
			right = centerX + width / 2;
			bottom = centerY + height / 2;
		}
		super.setBounds(bounds, left, top, right, bottom);
	}

	/**
	 * Width over height of the current content, or 0 when nothing is loaded. Any type not listed
	 * must be an ImageShape, or the cast throws.
	 */
	public float getAspectRatio() {
		if (this instanceof DrawableShape) {
			final DrawableShape shape = (DrawableShape) this;
			if (shape.drawable == null) {
				return 0;
			}
			if (shape.drawable instanceof StickerDrawable) {
				// Treats the bounds' right and bottom as width and height, which holds when the
				// bounds start at the origin.
				return (float) shape.drawable.getBounds().right /
						shape.drawable.getBounds().bottom;
			}
			final BitmapDrawable drawable = (BitmapDrawable) shape.drawable;
			return (float) drawable.getBitmap().getWidth() /
					drawable.getBitmap().getHeight();
		} else if (this instanceof BitmapShape) {
			final BitmapShape bitmapShape = (BitmapShape) this;
			if (bitmapShape.drawable == null) {
				return 0;
			}
			return (float) bitmapShape.drawable.getBitmap().getWidth() /
					bitmapShape.drawable.getBitmap().getHeight();
		} else if (this instanceof SizedShape) {
			final SizedShape sat = (SizedShape) this;
			return sat.size / 116f;
		} else {
			final ImageShape imageShape = (ImageShape) this;
			if (imageShape instanceof SinglePictureShape) {
				final SinglePictureShape singlePicture =
						(SinglePictureShape) imageShape;
				if (singlePicture.picture == null ||
						singlePicture.picture.getHeight() == 0) {
					return 0;
				}
				return (float) singlePicture.picture.getWidth() /
						singlePicture.picture.getHeight();
			} else if (imageShape instanceof PictureShape) {
				final PictureShape pictureShape = (PictureShape) imageShape;
				// Falls back to the default picture until a picture is set.
				final Picture picture = pictureShape.picture == null ?
						pictureShape.defaultPicture : pictureShape.picture;
				if (picture == null || picture.getHeight() == 0) {
					return 0;
				}
				return (float) picture.getWidth() / picture.getHeight();
			}
		}
		return 0;
	}
}
