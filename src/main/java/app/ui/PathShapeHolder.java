/*
 * Stores one OverlayShape, fixed at construction, as a ShapeCreator.ShapeHolder.
 */
package app.ui;

/**
 * Holds an {@link OverlayShape}.
 */
public class PathShapeHolder extends ShapeCreator.ShapeHolder {
	public final OverlayShape pathShape;

	public PathShapeHolder(OverlayShape shape) {
		pathShape = shape;
	}
}
