package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a text, or a switch in its place, over a subtext.
 */
public class ToggleTextHolder extends PaymentItemHolder {
    public final TextView textView;
    public final View toggleView;
    public final TextView subtextView;

    public ToggleTextHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.text);
        toggleView = view.findViewById(R.id.toggle);
        subtextView = view.findViewById(R.id.subtext);
    }
}
