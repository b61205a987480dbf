/*
 * Maps each button URL kind to a fixed integer code, kept in value.
 */
package app.ui;

public enum ButtonUrlType implements ProtoEnum {
    DISPLAY_TEXT(0),
    URL(1),
    PHONE_NUMBER(2);
    public final int value;

    ButtonUrlType(int value) {
        this.value = value;
    }
}
