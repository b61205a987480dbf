/*
 * Integer codes for the action variant; only location (2) exists beside the unset 0.
 */
package app.ui;

public enum HydratedActionType implements ProtoEnum {
    LOCATION(2),
    ACTION_NOT_SET(0);
    public final int value;

    HydratedActionType(int value) {
        this.value = value;
    }
}
