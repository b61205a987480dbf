package app.ui;

/** Resolves a text color from the render context. */
public interface SpanColorSource {
    Number resolveColor(RenderContext renderContext);
}
