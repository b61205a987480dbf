package app.ui;

import android.view.View;

/** A node's transforms, mirrored onto its view. */
public class ViewState {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float rotation;
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public float translationZ;
    public View view;
}
