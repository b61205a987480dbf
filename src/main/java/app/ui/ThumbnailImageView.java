/*
 * An ImageView for the gallery that carries its media uri and bitmap for callers. It keeps a
 * checked flag that feeds state_checked into its drawable state, so state-list drawables can show
 * selection.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * A thumbnail cell: the uri of the media it shows, its bitmap, and a checked state for selection.
 */
public class ThumbnailImageView extends ImageView implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};

    public Uri uri;
    public Bitmap bitmap;
    public boolean checked;

    public ThumbnailImageView(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes only on a real change, so repeated calls with the same value do not rebuild
        // the drawable state.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED) : state;
    }
}
