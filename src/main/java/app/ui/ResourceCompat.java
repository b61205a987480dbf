package app.ui;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the name the status rows use.
 */
public class ResourceCompat extends ContextCompat {
}
