package app.ui;

/** A value of a view prop set by name; numeric values are Numbers. */
public interface PropValue {
}
