package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder2 extends RecyclerView.ViewHolder {
    public ViewHolder2(View view) {
        super(view);
    }
}
