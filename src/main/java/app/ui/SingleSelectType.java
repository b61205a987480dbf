/*
 * A single-constant enum whose one code is 1, set in the constructor.
 */
package app.ui;

public enum SingleSelectType implements ProtoEnum {
    SINGLE_SELECT;
    public final int value;

    SingleSelectType() {
        value = 1;
    }
}
