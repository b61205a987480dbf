package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list row holder.
 */
public class ViewHolder2 extends RecyclerView.ViewHolder {
    public ViewHolder2(View itemView) {
        super(itemView);
    }
}
