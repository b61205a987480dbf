package app.ui;

import android.widget.TextView;

import androidx.core.view.ViewCompat;

public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static void markAsHeading(TextView textView) {
        ViewCompat.setAccessibilityHeading(textView, true);
    }
}
