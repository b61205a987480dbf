/*
 * Integer codes for currencies, with 0 kept for an unknown currency.
 */
package app.ui;

public enum CurrencyCode implements ProtoEnum {
    UNKNOWN_CURRENCY(0),
    INR(1);
    public final int value;

    CurrencyCode(int value) {
        this.value = value;
    }
}
