/*
 * RecyclerView holder that keeps a ClearableEditText reference alongside the row view given to the
 * base holder.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.ClearableEditText;

public class ClearableEditTextViewHolder extends RecyclerView.ViewHolder {
    public final ClearableEditText text;

    public ClearableEditTextViewHolder(ClearableEditText text, View view) {
        super(view);
        this.text = text;
    }
}
