/*
 * A list row holder that finds its icon, label and button views once, at construction.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of an icon, a label and a button.
 */
public class IconRowHolder extends PaymentRowHolder {
    public final ImageView iconView;
    public final TextView labelView;
    public final Button buttonView;

    /**
     * The row layout must contain the ids icon, title and button, or findViewById returns null for
     * the missing ones.
     */
    public IconRowHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.icon);
        labelView = view.findViewById(R.id.title);
        buttonView = view.findViewById(R.id.button);
    }
}
