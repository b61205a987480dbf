/*
 * Integer codes 0 to 2 for the three extension kinds.
 */
package app.ui;

public enum ExtensionType implements ProtoEnum {
    SHARE_EXTENSION(0),
    SERVICE_EXTENSION(1),
    INTENTS_EXTENSION(2);
    public final int value;

    ExtensionType(int value) {
        this.value = value;
    }
}
