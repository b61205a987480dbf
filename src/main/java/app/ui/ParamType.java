/*
 * Integer codes for parameter variants: currency 2, date-time 3, and 0 when unset.
 */
package app.ui;

public enum ParamType implements ProtoEnum {
    CURRENCY(2),
    DATE_TIME(3),
    PARAMONEOF_NOT_SET(0);
    public final int value;

    ParamType(int value) {
        this.value = value;
    }
}
