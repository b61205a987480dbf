/*
 * View holder that looks up a section header's title text view by id once, when the holder is
 * created.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

public class MediaSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView sectionTitle;

    public MediaSectionHeaderViewHolder(final View itemView) {
        super(itemView);
        // findViewById returns null if the layout lacks this id.
        sectionTitle = (TextView) itemView.findViewById(R.id.media_section);
    }
}
