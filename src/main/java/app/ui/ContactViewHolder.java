/*
 * Holds the photo and name views of one contact row, found once when the holder is built so that
 * every later bind reuses them.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;
import com.zalbelia.components.button.ThumbnailButton;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final ThumbnailButton photoView;
    public final TextView nameView;

    public ContactViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.photoView = (ThumbnailButton) view.findViewById(R.id.contact_row_photo);
        this.nameView = (TextView) view.findViewById(R.id.contact_name);
        // configureText runs once here, so every bind reuses that name setup.
        LayoutUtils.configureText(this.nameView, 2);
    }
}
