package app.ui;

/**
 * The label of a camera setting's value.
 */
public interface LabelProvider {
    String getLabel(int value);
}
