package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of an action with its icon and label.
 */
public class IconActionHolder extends PaymentRowHolder {
    public final TextView labelView;
    public final ImageView iconView;

    public IconActionHolder(View view) {
        super(view);
        labelView = view.findViewById(R.id.title);
        iconView = view.findViewById(R.id.icon);
    }
}
