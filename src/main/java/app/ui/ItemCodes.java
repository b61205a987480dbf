/*
 * Holds ten integer constants, 801 to 810, each field named after its own value and stored per
 * instance.
 */
package app.ui;

public class ItemCodes {
    public final int code801 = 801;
    public final int code802 = 802;
    public final int code803 = 803;
    public final int code804 = 804;
    public final int code805 = 805;
    public final int code806 = 806;
    public final int code807 = 807;
    public final int code808 = 808;
    public final int code809 = 809;
    public final int code810 = 810;
}
