/*
 * View holder that only keeps the ContactSelectorBase it was created with.
 */
package app.ui;

public class PickerHostWrapper extends BaseViewHolder {
    public final ContactSelectorBase host;

    public PickerHostWrapper(ContactSelectorBase host) {
        this.host = host;
    }
}
