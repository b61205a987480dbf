package app.ui;

/** A style that can be copied. */
public interface CopyableStyle extends StyleSource {
    StyleSource copyStyle();
}
