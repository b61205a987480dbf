package app.ui;

import androidx.core.content.ContextCompat;

/**
 * The resource helpers of ContextCompat, such as getColor(Context, int).
 */
public class ResourceColors extends ContextCompat {
}
