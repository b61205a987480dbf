package app.ui;

/**
 * How a request's action buttons look: the colour resource of their text.
 */
public class ActionStyle {
    public final int textColor;

    public ActionStyle(int textColor) {
        this.textColor = textColor;
    }
}
