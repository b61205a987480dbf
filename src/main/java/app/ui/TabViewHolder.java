/*
 * Keeps a tab's view together with its title text view, which is looked up once by id.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalbelia.R;

public class TabViewHolder {
    public final View view;
    public final TextView textView;

    public TabViewHolder(View view) {
        this.view = view;
        this.textView = view.findViewById(R.id.tab_title);
    }
}
