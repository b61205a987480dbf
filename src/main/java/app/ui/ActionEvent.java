package app.ui;

import android.os.Bundle;

/**
 * An action that a view model asks its screen to take, with its data in extras.
 */
public class ActionEvent {
    public final int type;
    public final Bundle extras = new Bundle();

    public ActionEvent(int type) {
        this.type = type;
    }
}
