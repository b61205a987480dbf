/*
 * Gives each card section kind an integer code, 0 through 3 in declaration order.
 */
package app.ui;

public enum CardSectionType implements ProtoEnum {
    TITLE(0),
    CONTENT(1),
    FOOTER(2),
    BUTTON(3);
    public final int value;

    CardSectionType(int value) {
        this.value = value;
    }
}
