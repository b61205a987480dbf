/*
 * Integer codes for element variants; text is 1, button 6, and 0 means none set.
 */
package app.ui;

public enum HsmElementType implements ProtoEnum {
    TEXT_ELEMENT(1),
    BUTTON_ELEMENT(6),
    HSMELEMENT_NOT_SET(0);
    public final int value;

    HsmElementType(int value) {
        this.value = value;
    }
}
