package com.zalbelia.gallerypicker;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zalbelia.doodle.DoodleView;

import app.ui.DoodleController;
import app.ui.ViewCompatHelperState;

/**
 * One media item of the preview, with its doodle layer and its controls.
 */
public abstract class MediaPreviewFragment extends Fragment {
    public MediaPreviewActivity previewHost;
    public PreviewHolder previewHolder;
    public final int[] location = new int[2];
    public ViewCompatHelperState previewControls;
    public DoodleView doodleView;
    public DoodleController doodleController;

    /** Holds the view that shows the media. */
    public static class PreviewHolder {
        public final View previewView;

        public PreviewHolder(View previewView) {
            this.previewView = previewView;
        }
    }

    /** True when the point, in the preview view's coordinates, lies on the preview. */
    public boolean isInsidePreview(float x, float y) {
        View view = previewHolder.previewView;
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }
}
