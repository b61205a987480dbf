/*
 * Stores one PictureShape, fixed at construction, as a ShapeCreator.ShapeHolder.
 */
package app.ui;

/**
 * Holds a {@link PictureShape}.
 */
public class PictureShapeHolder extends ShapeCreator.ShapeHolder {
	public final PictureShape pictureShape;

	public PictureShapeHolder(PictureShape shape) {
		pictureShape = shape;
	}
}
