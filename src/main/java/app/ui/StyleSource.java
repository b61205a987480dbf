package app.ui;

/** Marks a style of a layout node. */
public interface StyleSource {
}
