/*
 * Handles a click on a link preview's download button by fetching the preview's media in the
 * background. The click does anything only when the fragment's preview has a media URL with a
 * video or GIF MIME type. In that case it shows the progress bar, hides the button and submits a
 * download task to the fragment's task runner. The task's callback is given this listener and the
 * button.
 */
package app.ui;

import android.view.View;

import com.zalbelia.BaseSharedPreviewDialogFragment;
import com.zalbelia.SharedTextPreviewDialogFragment;

public class GifVideoAutoDownloadClickListener extends AbstractClickListener {
    public final View downloadButton;
    public final SharedTextPreviewDialogFragment fragment;

    public GifVideoAutoDownloadClickListener(SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment, View view) {
        this.fragment = sharedTextPreviewDialogFragment;
        this.downloadButton = view;
    }

    @Override
    public void onClicked(View view) {
        SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment = this.fragment;
        // Each link of the preview, media and URL chain may be null, and any missing link makes
        // the click do nothing.
        LinkPreview linkPreview = sharedTextPreviewDialogFragment.linkPreview;
        if (linkPreview != null && linkPreview.media != null && linkPreview.media.url != null) {
            String mimeType = linkPreview.media.mimeType;
            // Only animated media (videos and GIFs) is downloaded on click
            if ("video/mp4".equals(mimeType) || "image/gif".equals(mimeType)) {
                ((BaseSharedPreviewDialogFragment) sharedTextPreviewDialogFragment).previewView.setProgressBarVisibility(true);
                // The button is hidden before the task is submitted, and the callback below gets
                // the same view.
                this.downloadButton.setVisibility(View.GONE);
                SharedTextPreviewDialogFragment sharedTextPreviewDialogFragment2 = this.fragment;
                TaskRunner taskExecutor = sharedTextPreviewDialogFragment2.taskExecutor;
                MediaFetcher mediaFetcher = ((BaseSharedPreviewDialogFragment) sharedTextPreviewDialogFragment2).mediaFetcher;
                LinkMedia media = sharedTextPreviewDialogFragment2.linkPreview.media;
                String url = media.url;
                String mediaMimeType = media.mimeType;
                View view2 = this.downloadButton;
                LinkMediaDownloadCallback callback = new LinkMediaDownloadCallback(this, view2);
                // The task gets the fetcher, URL and MIME type read just above, and the empty
                // String array is its argument list.
                taskExecutor.execute(new LinkMediaDownloadTask(mediaFetcher, url, mediaMimeType, callback), new String[0]);
            }
        }
    }
}
