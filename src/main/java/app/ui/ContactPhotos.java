package app.ui;

import android.widget.ImageView;

public class ContactPhotos {
    public void setPlaceholder(ImageView view, int drawableId) {
        view.setImageResource(drawableId);
    }
}
