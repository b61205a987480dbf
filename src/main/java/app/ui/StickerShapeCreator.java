/*
 * Creates DrawableShapes from one sticker using the given cache and options, and reports the
 * sticker's settings to the shape-creation code. Identity rests on the sticker id: describe,
 * equals and hashCode all read it, so two creators for the same id are equal and hash alike.
 */
package app.ui;

import android.content.Context;

import com.zalbelia.R;

public class StickerShapeCreator implements ShapeCreator {
	public final Sticker sticker;
	public final KeyValueStore cache;
	public final StickerOptions options;

	public StickerShapeCreator(Sticker sticker, KeyValueStore cache,
			StickerOptions options) {
		this.sticker = sticker;
		this.cache = cache;
		this.options = options;
	}

	@Override
	public boolean isVisible(boolean has_shape, boolean is_expired) {
		// Visibility follows has_shape alone; is_expired is not consulted.
		return has_shape;
	}

	@Override
	public Shape createShape(Context context, EphemeralController eph,
			boolean full_res) {
		return new DrawableShape(context, sticker, cache, options);
	}

	@Override
	public String getContentDescription(EphemeralController eph) {
		return eph.getString(R.string.sticker_message_content_description);
	}

	@Override
	public boolean isResizable() {
		return true;
	}

	@Override
	public int getPadding(boolean is_stroke) {
		return 0;
	}

	@Override
	public StickerEvent[] getShapeOptions() {
		final StickerPack pack = sticker.stickerPack;
		// Falls back to the shared empty array when the pack or its events are null, so callers
		// get an array either way.
		return pack != null && pack.events != null ? pack.events :
				ShapeCreator.EMPTY_EVENTS;
	}

	@Override
	public int getDefaultSize(Context context, int size) {
		return 0;
	}

	@Override
	public String describe() {
		final StringBuilder builder =
				new StringBuilder("StickerShapeCreator:");
		final String id = sticker.id;
		Preconditions.checkNotNull(id);
		return builder.append(id).toString();
	}

	@Override
	public boolean equals(Object obj) {
		// Only the sticker ids are compared; cache and options are ignored, which matches
		// hashCode.
		if (obj instanceof StickerShapeCreator) {
			final StickerShapeCreator creator = (StickerShapeCreator) obj;
			final String id = creator.sticker.id;
			Preconditions.checkNotNull(id);
			return id.equals(sticker.id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		final String id = sticker.id;
		Preconditions.checkNotNull(id);
		return id.hashCode();
	}
}
