package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list row holder.
 */
public class ViewHolder2 extends RecyclerView.ViewHolder {
    /** The row's view: itemView under the name the rows use. */
    public final View holder;

    public ViewHolder2(View itemView) {
        super(itemView);
        holder = itemView;
    }
}
