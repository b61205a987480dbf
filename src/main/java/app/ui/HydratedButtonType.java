/*
 * Integer codes for hydrated button variants: quick reply 1, URL 2, call 3, 0 when unset.
 */
package app.ui;

public enum HydratedButtonType implements ProtoEnum {
    QUICK_REPLY_BUTTON(1),
    URL_BUTTON(2),
    CALL_BUTTON(3),
    HYDRATEDBUTTON_NOT_SET(0);
    public final int value;

    HydratedButtonType(int value) {
        this.value = value;
    }
}
