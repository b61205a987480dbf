/*
 * Integer codes for button variants: quick reply 1, URL 2, call 3, and 0 when unset.
 */
package app.ui;

public enum HydratedButtonKind implements ProtoEnum {
    QUICK_REPLY_BUTTON(1),
    URL_BUTTON(2),
    CALL_BUTTON(3),
    BUTTON_NOT_SET(0);
    public final int value;

    HydratedButtonKind(int value) {
        this.value = value;
    }
}
