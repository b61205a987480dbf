/*
 * Preview page for one image. It decodes the image from the URI in its arguments through the
 * content resolver, then builds the doodle controller over it. It fills the fields that
 * MediaPreviewFragment declares (host, preview holder, controls, doodle view and controller),
 * which MediaPreviewActivity reads to route touches to doodle shapes.
 */
package com.zalbelia.gallerypicker;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.whatsapp.util.Log;
import com.zalbelia.R;

import java.io.IOException;
import java.io.InputStream;

import app.ui.BackPressClickListener;
import app.ui.ConfigReader;
import app.ui.DoodleController;
import app.ui.EphemeralController;
import app.ui.GuidelineSource;
import app.ui.ImageDecoder;
import app.ui.ImageLoader;
import app.ui.ImagePreviewSelectionListener;
import app.ui.KeyValueStore;
import app.ui.MediaCache;
import app.ui.MediaPreviewDoodleListener;
import app.ui.SelectionListener;
import app.ui.ShapeRegistry;
import app.ui.ShapeStore;
import app.ui.StickerOptions;
import app.ui.TaskRunner;
import app.ui.ToolbarHost;
import app.ui.ViewCompatHelperState;

/**
 * The preview of one image, with the doodle editor over it.
 */
public class ImagePreviewFragment extends MediaPreviewFragment {
    public static final String ARG_URI = "uri";
    /**
     * Built with the fragment; the host activity calls onSelectionChanged(true) on it in onStart.
     */
    public final SelectionListener selectionListener = new ImagePreviewSelectionListener(this);

    public static ImagePreviewFragment newInstance(Uri uri) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.image_preview, container, false);
        // The host must be a MediaPreviewActivity, or this cast throws.
        previewHost = (MediaPreviewActivity) getActivity();
        ImageView image = root.findViewById(R.id.preview_image);
        // try-with-resources closes the stream; a stream that cannot be decoded leaves the view
        // empty, since decodeStream then returns null.
        try (InputStream in = getActivity().getContentResolver().openInputStream(getArguments().getParcelable(ARG_URI))) {
            image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A file that is gone shows no image.
            Log.w("imagepreview/open " + e);
        }
        // isInsidePreview measures points against this image view's width and height.
        previewHolder = new PreviewHolder(image);
        previewControls = new ViewCompatHelperState(root.findViewById(R.id.title_bar));
        root.findViewById(R.id.back).setOnClickListener(new BackPressClickListener(getActivity()));
        doodleView = root.findViewById(R.id.doodle_view);
        // Passes whether the screen is now in landscape to the controller.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        doodleController = new DoodleController(getActivity(), new ToolbarHost(getActivity()), TaskRunner.getInstance(),
                MediaCache.getInstance(), KeyValueStore.getInstance(), ConfigReader.getInstance(), new EphemeralController(getActivity()),
                ImageDecoder.getInstance(), GuidelineSource.getInstance(), ShapeStore.getInstance(), ImageLoader.getInstance(),
                StickerOptions.getInstance(), root, new MediaPreviewDoodleListener(this), ShapeRegistry.getInstance(), null,
                landscape, false, false);
        // Each change in the doodle view refreshes the controller's tool icons.
        doodleView.changeListener = doodleController::updateToolIcons;
        return root;
    }
}
