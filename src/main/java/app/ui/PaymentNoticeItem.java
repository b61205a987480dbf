package app.ui;

import android.view.View;

/**
 * showWarning and showAction default to false, so the warning container and action button start
 * GONE.
 */
public class PaymentNoticeItem extends ListItem {
    public View.OnClickListener actionListener;
    public String actionText;
    public byte[] imageBytes;
    public String message;
    public String subtitle;
    public String title;
    public int iconColor;
    public int iconResId;
    public boolean showAction = false;
    public boolean showWarning = false;

    public PaymentNoticeItem() {
        super(300);
    }
}
