package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The container's page view with the given id; the pages are already its children. */
    public static View inflate(ViewGroup container, int id) {
        return container.findViewById(id);
    }

    /** Shows at most the given number of lines, cut with an ellipsis. */
    public static void configureText(TextView textView, int maxLines) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /** The view's descendant of the id; throws when there is none. */
    public static View requireViewById(View view, int id) {
        return view.requireViewById(id);
    }
}
