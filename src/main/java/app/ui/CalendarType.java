/*
 * Pairs each calendar kind with an integer code; the codes start at 1, not 0.
 */
package app.ui;

public enum CalendarType implements ProtoEnum {
    GREGORIAN(1),
    SOLAR_HIJRI(2);
    public final int value;

    CalendarType(int value) {
        this.value = value;
    }
}
