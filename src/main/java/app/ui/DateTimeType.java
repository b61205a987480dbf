/*
 * Integer codes for the date-time variants; 0 marks that neither variant is set.
 */
package app.ui;

public enum DateTimeType implements ProtoEnum {
    COMPONENT(1),
    UNIX_EPOCH(2),
    DATETIMEONEOF_NOT_SET(0);
    public final int value;

    DateTimeType(int value) {
        this.value = value;
    }
}
