package app.ui;

import androidx.core.view.ViewCompat;

/**
 * ViewCompat under the name the status rows use.
 */
public class ViewHelper extends ViewCompat {
}
