/*
 * View holder for a gallery section header row that finds its title and select-all checkbox once,
 * at creation. requireViewById throws if the layout lacks either id, so both fields are non-null
 * after construction.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.util.RtlCheckBox;
import com.zalbelia.R;

public class MediaSectionViewHolder extends RecyclerView.ViewHolder {
    public final RtlCheckBox selectAllCheckbox;
    public final TextView sectionTitle;

    public MediaSectionViewHolder(View view) {
        super(view);
        sectionTitle = (TextView) ViewCompat.requireViewById(view, R.id.media_section);
        selectAllCheckbox = (RtlCheckBox) ViewCompat.requireViewById(view, R.id.media_select_all_checkbox);
    }
}
