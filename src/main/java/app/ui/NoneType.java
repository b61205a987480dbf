/*
 * A single-constant enum whose only code is 0, set in the constructor.
 */
package app.ui;

public enum NoneType implements ProtoEnum {
    NONE;
    public final int value;

    NoneType() {
        value = 0;
    }
}
