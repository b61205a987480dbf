/*
 * Drives a camera screen: start inflates the layout, wires the shutter, the switch button and a
 * horizontal media strip, opens the device camera on the preview surface and sets up the gallery
 * bottom sheet with its picker fragment. attach must run before start, since inflation and the
 * fragment lookup both use the activity. stop closes the camera and the orientation listener, and
 * restart reopens both and refreshes the strip. Selections live in selectedUris, shared with the
 * picker fragment, and selection changes redraw the whole strip through notifyDataSetChanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalbelia.R;
import com.zalbelia.camera.CameraMediaPickerFragment;
import com.zalbelia.gallerypicker.MediaPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The camera's screen, hosted by an activity: the preview on the device camera, the shutter and the
 * strip of recent media. Only the dependencies that the camera reads are kept.
 */
public abstract class HomeBase {
    public Activity activity;
    public Context appContext;
    public final ConversationsToaster conversationsToaster;
    public final FileStore fileManager;
    public final TaskRunner taskExecutor;
    public final MessageObservers messageHandler;
    public final EphemeralController locale;
    public final PackageInfoManager systemInfo;
    public final CameraPerfLogger perfLogger;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ThumbnailLoader thumbnailLoader = new ThumbnailLoader();
    public final List pendingItems = new ArrayList();
    public final Set<Uri> selectedUris = new LinkedHashSet<>();
    public boolean showPending;
    public boolean switchingCamera;
    public boolean restartingPreview;
    public LegacyCameraController cameraSurface;
    public CameraOrientationListener orientationListener;
    public File captureFile;
    public View view;
    public SurfaceView preview;
    public CameraMediaAdapter adapter;
    public final KeyValueStore preferences;
    public final List selectedMedia = new ArrayList();
    public final MediaSelectionStore selectionStore = new MediaSelectionStore();
    public final MediaLoader mediaLoader = new MediaLoader();
    public BottomSheetBehavior behavior;
    public CameraMediaPickerFragment pickerFragment;
    public View stripView;
    public View controlsView;
    public View footerView;
    public View expandedHeader;
    public View cameraView;
    public View sideView;
    public ViewGroup rootContainer;
    public boolean fullscreen;

    /**
     * Of the many dependencies passed in, only the toaster, file store, task runner, message
     * observers, EphemeralController, package info manager, perf logger and key-value store are
     * kept.
     */
    public HomeBase(MediaStorage mediaStorage, CameraConfig cameraConfig, CameraSoundPlayer cameraSoundPlayer,
            ConversationsToaster conversationsToaster, DatabaseConfig databaseConfig, FileStore fileStore,
            TaskRunner taskRunner, DialogToastDelegate dialogToastDelegate, AnalyticsLogger analyticsLogger,
            KeyValueStore keyValueStore, SuspensionManager suspensionManager, WorkerManager workerManager,
            MessageIndicatorManager messageIndicatorManager, MessageObservers messageObservers,
            ContactsDatabaseMigrator contactsDatabaseMigrator, DeviceImageLoader deviceImageLoader,
            AudioRingtoneLoader audioRingtoneLoader, EphemeralController ephemeralController, UiCache uiCache,
            RequestStateEpochs requestStateEpochs, IndicatorStateManager indicatorStateManager,
            ThumbCache thumbCache, TimeInterpolatorFactory timeInterpolatorFactory,
            WakeLockManager wakeLockManager, StorageUtils storageUtils, PackageInfoManager packageInfoManager,
            DebugLogUtils debugLogUtils, GalleryUtils galleryUtils, MediaVisibilityManager mediaVisibilityManager,
            CameraPerfLogger cameraPerfLogger, GalleryProxy galleryProxy, CaptureLogHelper captureLogHelper) {
        this.conversationsToaster = conversationsToaster;
        this.fileManager = fileStore;
        this.taskExecutor = taskRunner;
        this.messageHandler = messageObservers;
        this.locale = ephemeralController;
        this.systemInfo = packageInfoManager;
        this.perfLogger = cameraPerfLogger;
        this.preferences = keyValueStore;
    }

    /** The activity that hosts the camera. */
    public void attach(Activity activity) {
        this.activity = activity;
        // The application context outlives the activity; isListed queries the media store through
        // it.
        this.appContext = activity.getApplicationContext();
    }

    /** Puts the camera's screen into the container and opens the device camera. */
    public void start(ViewGroup container) {
        view = LayoutInflater.from(activity).inflate(R.layout.camera, container, false);
        container.addView(view);
        preview = view.findViewById(R.id.camera_preview);
        View shutter = view.findViewById(R.id.shutter);
        // The callback handed to CameraEventHandler is what enables the shutter.
        cameraSurface = new LegacyCameraController(new CameraEventHandler(this, () -> shutter.setEnabled(true)));
        shutter.setOnClickListener(new CameraShutterClickListener(this));
        view.findViewById(R.id.switch_camera).setOnClickListener(v -> switchCamera());
        orientationListener = new CameraOrientationListener(activity);
        orientationListener.enable();
        // The adapter must exist before startGallery, whose data set observer and canShowGallery
        // read it.
        adapter = new CameraMediaAdapter(this);
        RecyclerView strip = view.findViewById(R.id.media_strip);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.addItemDecoration(new CameraItemOffsetDecoration(this,
                activity.getResources().getDimensionPixelSize(R.dimen.camera_thumb_spacing)));
        strip.setAdapter(adapter);
        // The strip's first cursor is built over the pending items, then the strip is redrawn.
        adapter.cursor = new CameraMediaCursorFactory(pendingItems).createCursor(true);
        adapter.notifyDataSetChanged();
        startGallery(container, strip);
        // Stamped with elapsedRealtime, a clock that does not jump with wall-clock changes, just
        // before the camera is opened.
        perfLogger.openTime = SystemClock.elapsedRealtime();
        cameraSurface.open(preview.getHolder());
    }

    /** The gallery sheet: it rises over the camera with the picker of the device's media. */
    void startGallery(ViewGroup container, View strip) {
        rootContainer = container;
        stripView = strip;
        controlsView = view.findViewById(R.id.camera_controls);
        footerView = view.findViewById(R.id.camera_footer);
        cameraView = preview;
        sideView = view.findViewById(R.id.camera_side);
        // True when the activity's window has the fullscreen flag bit set.
        fullscreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        View tip = view.findViewById(R.id.gallery_tip);
        // The gallery tip shows unless the preference has been set to false; a missing key counts
        // as true.
        tip.setVisibility(preferences.sharedPreferences.getBoolean("show_camera_gallery_tip", true) ? View.VISIBLE : View.GONE);
        // A picker that the activity restored (it has no host yet) is kept, and its picks are the host's again.
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        pickerFragment = (CameraMediaPickerFragment) fragments.findFragmentById(R.id.gallery_picker);
        // A picker already bound to a host is replaced with a new one, committed with commitNow so
        // the fragment is in place before the next lines use it.
        if (pickerFragment == null || pickerFragment.host != null) {
            pickerFragment = new CameraMediaPickerFragment();
            pickerFragment.host = this;
            fragments.beginTransaction().replace(R.id.gallery_picker, pickerFragment).commitNow();
        }
        pickerFragment.host = this;
        // Uris the picker already held are added, so a restored picker's selections carry into
        // this host.
        selectedUris.addAll(pickerFragment.selectedUris);
        Toolbar header = view.findViewById(R.id.gallery_header);
        header.inflateMenu(R.menu.camera_gallery);
        header.setOnMenuItemClickListener(new MediaPickerSelectModeListener(pickerFragment));
        expandedHeader = header;
        behavior = BottomSheetBehavior.from(view.findViewById(R.id.gallery_sheet));
        // The peek height, the sheet's visible height while collapsed, comes from a dimension
        // resource.
        behavior.peekHeight = activity.getResources().getDimensionPixelSize(R.dimen.camera_gallery_peek);
        behavior.addBottomSheetCallback(new DragBottomSheetController(this, tip,
                view.findViewById(R.id.gallery_background), view.findViewById(R.id.gallery_indicator)));
        // Whenever the media loader's data changes, the whole strip is redrawn.
        mediaLoader.observers.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** The gallery can rise once the picker is there and there is media to show. */
    public boolean canShowGallery() {
        // False before startGallery has set the picker or while the strip's adapter has no items.
        return pickerFragment != null && adapter.getItemCount() > 0;
    }

    /** Taps on the strip select while something is selected; the strip shows the checks. */
    public void updateSelectionMode(boolean selecting) {
        // Redraws every strip cell so each rebinds with the current selection.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the camera again after a stop. The strip reads the media store again, and the captures
     * that it now lists leave the pending items.
     */
    public void restart() {
        restartingPreview = true;
        // The open and restart times get the same timestamp.
        perfLogger.openTime = perfLogger.restartTime = SystemClock.elapsedRealtime();
        orientationListener.enable();
        cameraSurface.open(preview.getHolder());
        // Each pending item must be a MediaCursors.DeviceMediaItem or the cast throws; items whose
        // file path the media store now lists are dropped, since the requeried cursor shows them.
        pendingItems.removeIf(item -> isListed(((MediaCursors.DeviceMediaItem) item).path));
        // The requery runs after the removal, so the redraw reflects both.
        adapter.cursor.requery();
        adapter.notifyDataSetChanged();
    }

    /** Whether the media store has a row for the file at path. */
    boolean isListed(String path) {
        // Matches on the DATA column, the file path, in the external files collection.
        try (Cursor row = appContext.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            // A null cursor or zero rows means not listed; try-with-resources closes the cursor.
            return row != null && row.getCount() > 0;
        }
    }

    public void stop() {
        // Releases the camera and stops orientation updates; restart reopens both.
        cameraSurface.close();
        orientationListener.disable();
    }

    public void switchCamera() {
        switchingCamera = true;
        perfLogger.switchTime = SystemClock.elapsedRealtime();
        // The camera is closed before its id changes and opened again after.
        cameraSurface.close();
        // Cycles camera ids: with 2 cameras, id 1 becomes (1 + 1) % 2 = 0; when no camera is
        // reported, max keeps the divisor at 1, so the id becomes 0 instead of dividing by zero.
        cameraSurface.cameraId = (cameraSurface.cameraId + 1) % Math.max(1, android.hardware.Camera.getNumberOfCameras());
        cameraSurface.open(preview.getHolder());
    }

    public void takePicture() {
        perfLogger.shutterTime = SystemClock.elapsedRealtime();
        // The shutter time is stamped first; CameraPictureCallback receives the result.
        cameraSurface.takePicture(new CameraPictureCallback(this));
    }

    /** Opens the media preview with the media. */
    public void openPreview(Uri uri, View thumb, boolean captured) {
        activity.startActivity(new Intent(activity, MediaPreviewActivity.class).setData(uri));
    }

    public static void toggleSelection(HomeBase home, Uri uri) {
        // remove returns false when the uri was absent, and then it is added, so a second toggle
        // removes it; the LinkedHashSet keeps picks in selection order.
        if (!home.selectedUris.remove(uri)) {
            home.selectedUris.add(uri);
        }
        home.adapter.notifyDataSetChanged();
    }
}
