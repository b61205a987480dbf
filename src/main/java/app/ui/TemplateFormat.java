/*
 * Integer codes for template layouts; 0 means no format is set.
 */
package app.ui;

public enum TemplateFormat implements ProtoEnum {
    FOUR_ROW_TEMPLATE(1),
    HYDRATED_FOUR_ROW_TEMPLATE(2),
    FORMAT_NOT_SET(0);
    public final int value;

    TemplateFormat(int value) {
        this.value = value;
    }
}
