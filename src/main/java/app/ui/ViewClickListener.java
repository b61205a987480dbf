package app.ui;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {
}
