package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of transactions: icon, title, subtitle and a few rows; a click on the section runs
 * its listener.
 */
public abstract class ClickableSectionHolder extends PaymentRowHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ViewGroup rowContainer;
    public final List rows = new ArrayList();
    public String titleText;
    public String subtitleText;
    public View.OnClickListener clickListener;

    public ClickableSectionHolder(View view) {
        super(view);
        iconView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        rowContainer = view.findViewById(R.id.rows);
    }

    /** Shows the section's title, subtitle and listener. */
    public void refreshRows() {
        titleView.setText(titleText);
        subtitleView.setText(subtitleText);
        itemView.setOnClickListener(clickListener);
    }
}
