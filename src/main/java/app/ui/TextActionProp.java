package app.ui;

/** Runs a text node's action when its text is tapped. */
public class TextActionProp {
    public final TextNode textNode;
    public final RenderContext renderContext;

    public TextActionProp(TextNode textNode, RenderContext renderContext) {
        this.textNode = textNode;
        this.renderContext = renderContext;
    }
}
