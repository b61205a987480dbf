/*
 * Integer codes for a toggle action: set is 0, remove is 1.
 */
package app.ui;

public enum ToggleAction implements ProtoEnum {
    SET(0),
    REMOVE(1);
    public final int value;

    ToggleAction(int value) {
        this.value = value;
    }
}
