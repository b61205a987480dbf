package app.ui;

import android.text.TextUtils;
import android.widget.TextView;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Shows at most the given number of lines, cut with an ellipsis. */
    public static void configureText(TextView textView, int maxLines) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
