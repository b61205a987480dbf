/*
 * Click listener that cancels its sheet only when the sheet is cancelable, showing and set to
 * close on outside touch; that setting is read from the theme's windowCloseOnTouchOutside
 * attribute on the first click that gets this far, then cached on the sheet through
 * canceledOnTouchOutsideSet.
 */
package app.ui;

import android.content.res.TypedArray;
import android.view.View;

import com.facebook.redex.ViewOnClickEmptyBase;

public class CancelOnClickListener extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final DialogSheet sheet;

    public CancelOnClickListener(DialogSheet sheet) {
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogSheet dialogSheet = this.sheet;
        if (dialogSheet.cancelable && dialogSheet.isShowing()) {
            DialogSheet dialogSheet1 = this.sheet;
            // Read the theme's close-on-touch-outside flag only once.
            if (!dialogSheet1.canceledOnTouchOutsideSet) {
                TypedArray obtainStyledAttributes = dialogSheet1.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // getBoolean returns true when the theme leaves the attribute unset.
                dialogSheet1.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                obtainStyledAttributes.recycle();
                dialogSheet1.canceledOnTouchOutsideSet = true;
            }
            if (dialogSheet1.canceledOnTouchOutside) {
                this.sheet.cancel();
            }
        }
    }
}
