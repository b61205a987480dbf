package app.ui;

import android.view.View;

import java.io.File;

/**
 * Ends a link media download: hides the progress, keeps the file in the preview, and brings the
 * download button back after a failure.
 */
public class LinkMediaDownloadCallback {
    public final GifVideoAutoDownloadClickListener listener;
    public final View downloadButton;

    public LinkMediaDownloadCallback(GifVideoAutoDownloadClickListener listener, View downloadButton) {
        this.listener = listener;
        this.downloadButton = downloadButton;
    }

    public void onDownloaded(File file) {
        listener.fragment.previewView.setProgressBarVisibility(false);
        listener.fragment.downloadedFile = file;
        if (file == null) {
            downloadButton.setVisibility(View.VISIBLE);
        }
    }
}
