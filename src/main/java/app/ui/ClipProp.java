package app.ui;

/** Applies a node's transforms when its view is mounted. */
public class ClipProp {
    public final ViewState viewState;

    public ClipProp(ViewState viewState) {
        this.viewState = viewState;
    }
}
