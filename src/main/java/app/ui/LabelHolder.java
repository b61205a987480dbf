/*
 * Row holder that looks up its title text view and icon image view once, at construction.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a section label with its icon.
 */
public class LabelHolder extends PaymentRowHolder {
    public final TextView labelView;
    public final ImageView iconView;

    public LabelHolder(View view) {
        super(view);
        labelView = view.findViewById(R.id.title);
        iconView = view.findViewById(R.id.icon);
    }
}
