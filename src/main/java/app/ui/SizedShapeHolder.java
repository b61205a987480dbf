/*
 * Stores one SizedShape, set once at construction, as a ShapeHolder.
 */
package app.ui;

/**
 * Holds a {@link SizedShape}.
 */
public class SizedShapeHolder extends ShapeCreator.ShapeHolder {
	public final SizedShape sizedShape;

	public SizedShapeHolder(SizedShape shape) {
		sizedShape = shape;
	}
}
