package app.ui;

/**
 * Refreshes a {@link BitmapShape} when a change is reported.
 */
public class BitmapShapeListener implements ShapeListener {
	public final BitmapShape bitmapShape;

	public BitmapShapeListener(BitmapShape bitmapShape) {
		this.bitmapShape = bitmapShape;
	}

	@Override
	public void onStart() {}

	/**
	 * Any reported change refreshes the shape; the edge value is ignored.
	 */
	@Override
	public void onChange(Object edge) {
		bitmapShape.refresh();
	}
}
