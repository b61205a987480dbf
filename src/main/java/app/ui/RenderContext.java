package app.ui;

/** The renderer's state that text, click and decoration props are bound with. */
public class RenderContext {
}
