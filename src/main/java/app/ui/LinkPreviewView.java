package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The link preview of a shared text: the link's text and a progress bar for its media's download.
 */
public class LinkPreviewView extends LinearLayout {
    public LinkPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressBarVisibility(boolean visible) {
        findViewById(com.zalbelia.R.id.preview_progress).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
