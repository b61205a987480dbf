/*
 * Coordinates the doodle editing toolbar over a DoodleView. The constructor writes size limits
 * into static Shape fields and wires the color picker, shape picker and trash handling; toolbar
 * views are bound only when a title bar exists. The pen, shape, text and cancel actions switch the
 * view's mode and then call updateToolIcons. That method recomputes icon colors, selection, alpha,
 * color picker visibility, toolbar placement and doodle visibility from the current state. In
 * extended mode, opening the shape picker pauses the drawing store and exports a captured frame
 * with shapes painted on it; closing the picker undoes this.
 */
package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.redex.UndoClickListener;
import com.zalbelia.R;
import com.zalbelia.doodle.ColorPickerView;
import com.zalbelia.doodle.DoodleView;

public class DoodleController {
    public final EphemeralController ephemeralController;
    /**
     * Main-thread handler shared with the trash target and guideline helper, and used to post the
     * delayed text-editor runnable.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunner taskRunner;
    public final ToolbarHost toolbarHost;
    /**
     * Taken from the constructor's second boolean. It gates toolbar repositioning and the capture,
     * export and playback handling around the shape picker.
     */
    public final boolean extendedMode;
    public Activity activity;
    /**
     * Latest export started by toggleShapePicker, kept so that a newer export or hideShapePicker
     * can cancel its future.
     */
    public ExportTask exportTask;
    /**
     * Holds the result of drawingStore.pausePlayback(); hideShapePicker resumes playback only when
     * it is true.
     */
    public boolean exportFlag;
    public ToolIcon penIcon;
    public ToolIcon shapeIcon;
    public ToolIcon textIcon;
    public DrawingStore drawingStore;
    public ShapePicker shapePicker;
    public View backButton;
    public View shapePickerView;
    public ColorPickerView colorPicker;
    public View colorPickerContainer;
    public View rootView;
    public View profilePicture;
    public RelativeLayout toolBarExtra;
    public DoodleView doodleView;
    /**
     * Set from the flag passed to bindViews. updateShapePickerLayout uses it as the landscape
     * switch that moves the picker header into toolBarExtra.
     */
    public boolean hasTitleBar;
    public TrashController trashController;
    public DoodleToolbarListener listener;
    /**
     * One listener instance serves all four toolbar buttons and tells them apart by view id.
     */
    public final View.OnClickListener clickListener = new DoodleToolbarClickListener(this);
    public final SaveCallback exportCallback = new SaveCallbackImpl(this);
    public View undoButton;
    public ImageView penButton;
    public ImageView shapeButton;
    public ImageView textButton;
    public ImageView cropButton;

    /**
     * z goes to bindViews as the title-bar flag, z2 becomes extendedMode and is passed to the
     * shape picker together with z3. The button fields are assigned only in bindViews, so they
     * stay null when the root has no title_bar view.
     */
    public DoodleController(Activity activity, ToolbarHost toolbarHost, TaskRunner taskRunner, MediaCache mediaCache, KeyValueStore keyValueStore, ConfigReader configReader, EphemeralController ephemeralController, ImageDecoder imageDecoder, GuidelineSource guidelineSource, ShapeStore shapeStore, ImageLoader imageLoader, StickerOptions stickerOptions, View view, DoodleToolbarListener doodleToolbarListener, ShapeRegistry shapeRegistry, DrawingStore drawingStore2, boolean z, boolean z2, boolean z3) {
        this.activity = activity;
        this.toolbarHost = toolbarHost;
        this.taskRunner = taskRunner;
        this.ephemeralController = ephemeralController;
        this.rootView = view;
        this.listener = doodleToolbarListener;
        this.drawingStore = drawingStore2;
        this.extendedMode = z2;
        view.findViewById(R.id.doodle_decoration).setVisibility(View.VISIBLE);
        Resources resources = activity.getResources();
        // These limits are static fields, so every Shape shares them and the most recently
        // constructed controller's resource values apply.
        Shape.minShapeSize = resources.getDimension(R.dimen.doodle_min_shape_size);
        Shape.minTextSize = resources.getDimension(R.dimen.doodle_min_text_size);
        Shape.maxTextSize = resources.getDimension(R.dimen.doodle_max_text_size);
        Shape.minStroke = resources.getDimension(R.dimen.doodle_min_stroke);
        Shape.maxStroke = resources.getDimension(R.dimen.doodle_max_stroke);
        Shape.hitTestDistance = resources.getDimension(R.dimen.doodle_hit_test_distance);
        this.doodleView = (DoodleView) this.rootView.findViewById(R.id.doodle_view);
        // The view starts outside pen mode. Its stroke style is seeded from the picker's current
        // width and color so the first stroke matches what the picker shows.
        this.doodleView.penMode = false;
        this.colorPicker = (ColorPickerView) this.rootView.findViewById(R.id.color_picker);
        this.doodleView.setStrokeStyle(this.colorPicker.strokeWidth, this.colorPicker.color);
        this.colorPicker.colorListener = new ColorChangeListener(this);
        this.penIcon = new ToolIcon(activity, R.drawable.ic_cam_draw);
        this.shapeIcon = new ToolIcon(activity, R.drawable.ic_cam_sticker);
        this.textIcon = new ToolIcon(activity, R.drawable.ic_cam_text);

        this.shapePickerView = this.rootView.findViewById(R.id.shape_picker);
        this.shapePicker = new ShapePicker(activity, toolbarHost, taskRunner, mediaCache, keyValueStore, configReader, ephemeralController, imageDecoder, guidelineSource, shapeStore, imageLoader, stickerOptions, this.shapePickerView, new ShapePickerCallback(this, shapeRegistry), z2, z3);
        // Seeds the shape picker with the color picker's color and shape size and starts its media
        // loading; toggleShapePicker repeats the same steps each time the picker opens.
        int i = this.colorPicker.color;
        float f = this.colorPicker.shapeSize;
        this.shapePicker.selectedColor = i;
        this.shapePicker.selectedSize = f;
        this.shapePicker.mediaLoader.loader.load();
        View trashView = this.rootView.findViewById(R.id.trash);
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.media_guidelines);
        // The trash controller combines a target around the trash view, a guideline helper over
        // media_guidelines, and a listener that calls back into this controller.
        this.trashController = new TrashController(new TrashTarget(trashView, new TrashAnimator(), this.handler), new GuidelineHelper(this.doodleView, viewGroup, this.handler), new TrashListener(this), keyValueStore);
        this.colorPickerContainer = this.rootView.findViewById(R.id.color_picker_container);
        this.hasTitleBar = false;
        if (this.rootView.findViewById(R.id.title_bar) != null) {
            bindViews(view, z);
        }
    }

    /**
     * Tests a screen-space point against the view's on-screen bounds. For example, a 100x50 view
     * located at (20, 40) spans x 20..120 and y 40..90, so it contains (60, 70) but not (130, 70).
     */
    public static final boolean isPointInView(View view, float f, float f2) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int i = iArr[0];
        int i2 = iArr[1];
        return new RectF(i, (float) i2, (float) (view.getWidth() + i), (float) (i2 + view.getHeight())).contains(f, f2);
    }

    /**
     * Extended mode only. Anchors toolBarExtra beside the profile picture when it is visible,
     * otherwise beside the back button. RIGHT_OF is used for left-to-right and LEFT_OF for
     * right-to-left.
     */
    public final void updateToolbarExtraPosition() {
        View view;
        if (this.extendedMode) {
            if (this.profilePicture.getVisibility() == View.VISIBLE) {
                view = this.profilePicture;
            } else {
                view = this.backButton;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.toolBarExtra.getLayoutParams();
            // The anchor is chosen at call time from the profile picture's visibility;
            // updateToolIcons reruns this on every refresh.
            layoutParams.addRule(!this.ephemeralController.getDisplayDirection().rtl ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF, view.getId());
            this.toolBarExtra.setLayoutParams(layoutParams);
        }
    }

    public final void hideColorPicker() {
        // The guard stops repeated calls from restarting the slide-out or notifying the listener
        // twice.
        if (this.colorPicker.getVisibility() != View.INVISIBLE) {
            this.colorPicker.setVisibility(View.INVISIBLE);
            // Slides the picker out by its own width toward the start side: to -1 (left) in
            // left-to-right and to +1 (right) in right-to-left, over 180 ms with acceleration.
            // Visibility is set before the animation starts.
            Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, this.ephemeralController.isRtl() ? 1.0f : -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(180);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            this.colorPicker.startAnimation(translateAnimation);
            this.listener.onColorPickerHidden();
        }
    }

    /**
     * The layer stays visible whenever there is a background bitmap or pen mode is on. Otherwise
     * it is hidden only when there are no shapes, the background color is 0 and the undo stack is
     * empty. Listener callbacks fire only on an actual change.
     */
    public final void updateDoodleVisibility() {
        if (this.doodleView.backgroundBitmap == null && !this.doodleView.penMode) {
            // A backgroundColor of 0 counts as no background fill here and in canUndo.
            boolean hasContent = !this.doodleView.shapes.isEmpty() || this.doodleView.backgroundColor != 0;
            // Nothing drawn and nothing to undo: hide the doodle layer
            if (!hasContent && this.doodleView.undoStack.entries.isEmpty()) {
                if (this.doodleView.getVisibility() != View.INVISIBLE) {
                    this.doodleView.setVisibility(View.INVISIBLE);
                    this.listener.onDoodleHidden();
                }
                return;
            }
        }
        if (this.doodleView.getVisibility() != View.VISIBLE) {
            this.doodleView.setVisibility(View.VISIBLE);
            this.listener.onDoodleShown();
        }
    }

    /**
     * Does nothing until toolBarExtra is bound, the picker view is VISIBLE and the picker reports
     * viewsReady. The sections are told the orientation first, then the header is moved.
     * Search-field focus is captured beforehand and restored afterwards, because detaching and
     * re-adding the header can drop it.
     */
    public final void updateShapePickerLayout() {
        if (this.toolBarExtra != null && this.shapePickerView.getVisibility() == View.VISIBLE) {
            ShapePicker picker = this.shapePicker;
            boolean landscape = this.hasTitleBar;
            RelativeLayout layout = this.toolBarExtra;
            if (picker.viewsReady) {
                PickerSection stickerSection = picker.stickerSection;
                if (stickerSection != null) {
                    stickerSection.setLandscape(landscape);
                }
                PickerSection shapeSection = picker.shapeSection;
                if (shapeSection != null) {
                    shapeSection.setLandscape(landscape);
                }
                boolean hasFocus = picker.searchField.hasFocus();
                moveHeader:
                {
                    if (landscape) {
                        // Move the picker header into the toolbar
                        View header = layout.findViewById(R.id.shape_picker_header);
                        // A header found in the toolbar that is not this picker's is removed. If
                        // this picker's header is already there and flagged as such, the move is
                        // skipped.
                        if (header != null && header != picker.header) {
                            layout.removeView(header);
                        } else if (header == picker.header && picker.headerInToolbar) {
                            // Leaving the labelled block skips re-adding a header that already has
                            // a parent, which addView would reject.
                            break moveHeader;
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picker.recyclerView.getLayoutParams();
                        // Pins the list to the parent top with the landscape margin. BELOW is
                        // cleared with anchor 0 because the header is no longer its sibling.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.addRule(RelativeLayout.BELOW, 0);
                        layoutParams.topMargin = picker.context.getResources()
                                .getDimensionPixelSize(R.dimen.shape_picker_recycler_view_landscape_top_margin);
                        picker.recyclerView.setLayoutParams(layoutParams);
                        picker.container.removeView(picker.header);
                        layout.addView(picker.header);
                        picker.header.addOnLayoutChangeListener(new HeaderLayoutListener(picker));
                        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) picker.headerContent.getLayoutParams();
                        // RIGHT for left-to-right and LEFT for right-to-left, i.e. the end side.
                        contentParams.gravity = !picker.ephemeralController.getDisplayDirection().rtl ? Gravity.RIGHT : Gravity.LEFT;
                        picker.headerContent.setLayoutParams(contentParams);
                        picker.headerInToolbar = true;
                    } else {
                        // Put the picker header back above the list
                        layout.removeView(layout.findViewById(R.id.shape_picker_header));
                        if (picker.headerInToolbar) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picker.recyclerView.getLayoutParams();
                            // Restores the portrait rules: list below the header, top alignment
                            // cleared, no top margin.
                            layoutParams.addRule(RelativeLayout.BELOW, R.id.shape_picker_header);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                            layoutParams.topMargin = 0;
                            picker.recyclerView.setLayoutParams(layoutParams);
                            ViewGroup.MarginLayoutParams headerParams = (ViewGroup.MarginLayoutParams) picker.header.getLayoutParams();
                            int dimensionPixelSize = picker.context.getResources()
                                    .getDimensionPixelSize(R.dimen.shape_picker_header_horizontal_margin);
                            headerParams.setMargins(dimensionPixelSize,
                                    picker.context.getResources().getDimensionPixelSize(R.dimen.shape_picker_header_top_margin),
                                    dimensionPixelSize, 0);
                            // The margins above match the header's portrait spacing.
                            headerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            picker.header.setLayoutParams(headerParams);
                            // headerInToolbar records which parent now owns the header, so the
                            // next call knows whether a move is needed.
                            picker.container.addView(picker.header);
                            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) picker.headerContent.getLayoutParams();
                            contentParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                            picker.headerContent.setLayoutParams(contentParams);
                            picker.headerInToolbar = false;
                        }
                    }
                }
                if (hasFocus) {
                    picker.searchField.requestFocus();
                }
            }
        }
    }

    /**
     * Closing happens only when the picker is not already GONE, so repeated calls do nothing. Undo
     * visibility follows the undo stack, and then the icons refresh. In extended mode, the
     * background animator is cancelled, the captured bitmap is recycled and cleared, and playback
     * resumes only if the earlier pause reported true.
     */
    public final void hideShapePicker() {
        // A pending export is cancelled so its result cannot arrive after the picker has closed.
        if (this.shapePickerView.getVisibility() != View.GONE) {
            if (this.exportTask != null) {
                this.exportTask.future.cancel(true);
            }
            this.toolBarExtra.setVisibility(View.GONE);
            this.shapePickerView.setVisibility(View.GONE);
            this.toolbarHost.detach(this.shapePickerView);
            this.undoButton.setVisibility(!this.doodleView.undoStack.entries.isEmpty() ? View.VISIBLE : View.GONE);
            this.listener.onShapePickerHidden();
            updateToolIcons();
            if (this.extendedMode) {
                Animator animator = this.doodleView.backgroundAnimator;
                if (animator != null) {
                    animator.cancel();
                }
                Bitmap bitmap = this.doodleView.backgroundBitmap;
                if (bitmap != null) {
                    // The bitmap is recycled and the field is nulled together, so later draws
                    // never reach a recycled bitmap.
                    bitmap.recycle();
                    this.doodleView.backgroundBitmap = null;
                    this.doodleView.invalidate();
                }
                // Recomputed after the bitmap is cleared, because a background bitmap alone keeps
                // the doodle layer visible.
                updateDoodleVisibility();
                if (this.exportFlag) {
                    this.drawingStore.resumePlayback();
                }
            }
        }
    }

    /**
     * Rebuilds toolbar state from scratch by clearing every selection and then highlighting one
     * tool by mode. Pen mode colors the pen icon. A selected TextShape colors the text icon.
     * Another filled or textual shape colors the shape icon. Otherwise all icons are uncolored and
     * the color picker hides. An open shape picker then overrides this, dimming the other buttons
     * to half alpha. Relies on bindViews having set the button fields.
     */
    public final void updateToolIcons() {
        float f = this.colorPicker.strokeWidth;
        int i = this.colorPicker.color;
        // selectionHighlighted sets the pen icon's selected flag in pen mode and the shape icon's
        // for filled shapes or an open picker.
        boolean z = this.colorPicker.selectionHighlighted;
        this.shapeIcon.selected = false;
        this.penIcon.selected = false;
        this.penButton.setSelected(false);
        this.textButton.setSelected(false);
        this.shapeButton.setSelected(false);
        if (this.doodleView.penMode) {
            this.shapeIcon.update(f, 0);
            this.textIcon.update(f, 0);
            this.penIcon.update(f, i);
            this.penIcon.selected = z;
            this.penButton.setSelected(true);
            showColorPicker();
        } else {
            Shape shape = this.doodleView.selectedShape;
            if (shape instanceof TextShape) {
                this.shapeIcon.update(f, 0);
                this.textIcon.update(f, i);
                this.penIcon.update(f, 0);
                this.textButton.setSelected(true);
                showColorPicker();
            } else if (shape == null || !(shape.isFilled() || shape.isTextual())) {
                this.shapeIcon.update(f, 0);
                this.textIcon.update(f, 0);
                this.penIcon.update(f, 0);
                hideColorPicker();
            } else {
                this.shapeIcon.update(f, i);
                boolean selected = false;
                // Textual shapes that are not TextShape also reach this branch, but only filled
                // shapes get the highlight.
                if (z && shape.isFilled()) {
                    selected = true;
                }
                this.shapeIcon.selected = selected;
                this.textIcon.update(f, 0);
                this.penIcon.update(f, 0);
                this.shapeButton.setSelected(true);
                showColorPicker();
            }
        }
        if (this.shapePickerView.getVisibility() == View.VISIBLE) {
            this.penButton.setAlpha(0.5f);
            this.textButton.setAlpha(0.5f);
            this.cropButton.setAlpha(0.5f);
            this.profilePicture.setAlpha(0.5f);
            this.shapeIcon.update(f, i);
            this.shapeIcon.selected = z;
            this.textIcon.update(f, 0);
            this.penIcon.update(f, 0);
            this.shapeButton.setSelected(true);
            this.undoButton.setVisibility(View.GONE);
            // clearAnimation drops any running slide so the picker disappears at once instead of
            // animating.
            this.colorPicker.clearAnimation();
            this.colorPicker.setVisibility(View.INVISIBLE);
        } else {
            this.penButton.setAlpha(1.0f);
            this.textButton.setAlpha(1.0f);
            this.cropButton.setAlpha(1.0f);
            this.profilePicture.setAlpha(1.0f);
            this.undoButton.setVisibility(this.doodleView.undoStack.entries.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Run last because both read the mode and visibility values set above.
        updateToolbarExtraPosition();
        updateDoodleVisibility();
    }

    /**
     * Leaves every editing mode: closes the shape picker, turns pen mode off and clears the
     * selection before refreshing icons. Ignored when the view is not editable.
     */
    public final void cancelDrawing() {
        if (this.doodleView.isEditable()) {
            this.listener.onEditCancelled();
            hideShapePicker();
            this.doodleView.penMode = false;
            this.doodleView.selectedShape = null;
            updateToolIcons();
        }
    }

    /**
     * Flips pen mode, showing the color picker when entering it and hiding it when leaving. The
     * shape picker is closed first and the selection is cleared, so updateToolIcons lands in the
     * pen or no-tool branch.
     */
    public final void togglePen() {
        if (this.doodleView.isEditable()) {
            this.listener.onEditStarted();
            hideShapePicker();
            this.doodleView.penMode = !this.doodleView.penMode;
            if (this.doodleView.penMode) {
                showColorPicker();
            } else {
                hideColorPicker();
            }
            this.colorPicker.setColorPaletteAndInvalidate(1);
            this.doodleView.selectedShape = null;
            updateToolIcons();
        }
    }

    /**
     * A second press closes the picker. Opening re-seeds it with the current color and size,
     * clears the search text and filter, and shows the picker and toolbar. It also leaves pen mode
     * before refreshing icons and layout; updateShapePickerLayout must come after the picker is
     * set VISIBLE or it does nothing.
     */
    public final void toggleShapePicker() {
        if (this.doodleView.isEditable()) {
            this.listener.onEditStarted();
            if (this.shapePickerView.getVisibility() == View.VISIBLE) {
                hideShapePicker();
                return;
            }
            int i = this.colorPicker.color;
            float f = this.colorPicker.shapeSize;
            this.shapePicker.selectedColor = i;
            this.shapePicker.selectedSize = f;
            this.shapePicker.mediaLoader.loader.load();
            this.shapePicker.searchField.setText("");
            this.shapePicker.filterShapes("");
            this.shapePickerView.setVisibility(View.VISIBLE);
            this.toolBarExtra.setVisibility(View.VISIBLE);
            this.colorPicker.setVisibility(View.INVISIBLE);
            this.doodleView.penMode = false;
            updateToolIcons();
            updateShapePickerLayout();
            this.listener.onShapePickerShown();
            this.shapeIcon.update(this.colorPicker.strokeWidth, this.colorPicker.color);
            if (this.extendedMode) {
                // The pause result is kept so hideShapePicker knows whether to resume.
                this.exportFlag = this.drawingStore.pausePlayback();
                Bitmap bitmap = this.drawingStore.captureFrame();
                if (bitmap != null) {
                    // Canvas requires a mutable bitmap, so a frame that is not ARGB_8888 or not
                    // mutable is copied into a mutable ARGB_8888 one.
                    if (bitmap.getConfig() != Bitmap.Config.ARGB_8888 || !bitmap.isMutable()) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                }
                if (bitmap != null) {
                    DoodleView doodleView2 = this.doodleView;
                    // Render the doodle shapes onto the captured frame
                    if (doodleView2.imageRect != null) {
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(doodleView2.backgroundColor);
                        // At 90 or 270 degrees the image rect's sides swap. For example, a 400x300
                        // rect at 90 gives width 300 and height 400, so a 600x800 frame scales by
                        // 2 on both axes.
                        float width = doodleView2.rotationDegrees % 180 == 90 ? doodleView2.imageRect.height() : doodleView2.imageRect.width();
                        float height = doodleView2.rotationDegrees % 180 == 90 ? doodleView2.imageRect.width() : doodleView2.imageRect.height();
                        canvas.scale(bitmap.getWidth() / width, bitmap.getHeight() * 1.0f / height);
                        canvas.concat(doodleView2.transformMatrix);
                        RectF imageRect = doodleView2.imageRect;
                        // Canvas operations apply in reverse to each shape: it is shifted so the
                        // image rect's corner is the origin, then mapped by the view's transform,
                        // then scaled to the frame.
                        canvas.translate(-imageRect.left, -imageRect.top);
                        for (Shape shape : doodleView2.shapes) {
                            if (!shape.hidden) {
                                boolean animated = doodleView2.animationsEnabled;
                                // drawTime is the elapsed time since animationStartTime when
                                // animations are enabled, and 0 otherwise.
                                shape.drawTime = animated ? SystemClock.elapsedRealtime() - doodleView2.animationStartTime : 0L;
                                if (shape instanceof DrawableShape) {
                                    ((DrawableShape) shape).drawAnimated(canvas, animated);
                                    continue;
                                }
                                shape.draw(canvas);
                            }
                        }
                    }
                    // Any earlier export is cancelled before the field is replaced, so only the
                    // newest task is tracked.
                    if (this.exportTask != null) {
                        this.exportTask.future.cancel(true);
                    }
                    RectF displayRect = this.doodleView.displayRect;
                    // The display rect is truncated to whole pixels; for example (10.7, 20.2,
                    // 300.9, 400.5) becomes (10, 20, 300, 400).
                    this.exportTask = new ExportTask(new Rect(0, 0, this.doodleView.getMeasuredWidth(), this.doodleView.getMeasuredHeight()), new Rect((int) displayRect.left, (int) displayRect.top, (int) displayRect.right, (int) displayRect.bottom), this.exportCallback);
                    // The composited frame is passed to the runner as the task's single argument.
                    this.taskRunner.execute(this.exportTask, new Bitmap[]{bitmap});
                }
            }
        }
    }

    /**
     * Opens the text dialog for new text (null) or an existing TextShape. New text starts empty
     * with the picker color, size 0 and gravity 0. An existing shape supplies its text, paint
     * color, text size and gravity, and is hidden while the dialog is open.
     */
    public final void showTextEditor(TextShape textShape) {
        hideShapePicker();
        this.listener.onEditStarted();
        this.doodleView.penMode = false;
        this.handler.postDelayed(new TextEditorDelayedRunnable(this), 200);
        // Icons are set directly here rather than through updateToolIcons; only the text icon
        // takes the picker color.
        this.shapeIcon.color = 0;
        this.shapeIcon.invalidateSelf();
        this.textIcon.color = this.colorPicker.color;
        this.textIcon.invalidateSelf();
        this.penIcon.color = 0;
        this.penIcon.invalidateSelf();
        this.toolbarHost.attach(this.doodleView);
        TextEditorDialog textEditorDialog = new TextEditorDialog(this.activity, textShape == null ? "" : textShape.text, textShape == null ? this.colorPicker.color : ((Shape) textShape).paint.getColor(), textShape == null ? 0.0f : textShape.textPaint.getTextSize(), textShape == null ? 0 : textShape.gravity);
        textEditorDialog.colorPickerHeight = this.colorPicker.getHeight();
        textEditorDialog.colorPickerHidden = this.colorPicker.getVisibility() != View.VISIBLE;
        if (textShape != null) {
            ((Shape) textShape).hidden = true;
            this.doodleView.invalidate();
        }
        textEditorDialog.show();
        // The callback and dismiss listener are attached after show(); the dismiss listener
        // receives the edited shape and the dialog.
        textEditorDialog.callback = new TextEditorCallback(this);
        textEditorDialog.setOnDismissListener(new TextEditorDismissListener(this, textShape, textEditorDialog));
    }

    /**
     * Looks up the toolbar views under the given root and wires their listeners. The undo button
     * starts visible only if the undo stack has entries. The layout and icon refresh run last,
     * because they dereference every field assigned above.
     */
    public void bindViews(View view, boolean z) {
        this.hasTitleBar = z;
        this.backButton = view.findViewById(R.id.back);
        this.profilePicture = view.findViewById(R.id.profile_picture);
        this.toolBarExtra = (RelativeLayout) view.findViewById(R.id.tool_bar_extra);
        this.undoButton = view.findViewById(R.id.undo);
        this.undoButton.setVisibility(!this.doodleView.undoStack.entries.isEmpty() ? View.VISIBLE : View.GONE);
        this.undoButton.setOnClickListener(new UndoClickListener(this));
        this.undoButton.setOnLongClickListener(new UndoLongClickListener(this));
        this.penButton = (ImageView) view.findViewById(R.id.pen);
        this.shapeButton = (ImageView) view.findViewById(R.id.shape);
        this.textButton = (ImageView) view.findViewById(R.id.text);
        this.cropButton = (ImageView) view.findViewById(R.id.crop);
        this.penButton.setImageDrawable(this.penIcon);
        this.shapeButton.setImageDrawable(this.shapeIcon);
        this.textButton.setImageDrawable(this.textIcon);
        View titleBar = view.findViewById(R.id.title_bar);
        View titleProtection = view.findViewById(R.id.title_protection);
        TitleBarTracker titleBarTracker = new TitleBarTracker(this, titleBar, titleProtection);
        // The tracker and scroll listener share the title bar and its protection view; the
        // listener is installed on the doodle view.
        this.doodleView.titleBarListener = new TitleBarScrollListener(this, titleBarTracker, titleBar, titleProtection);
        this.penButton.setOnClickListener(this.clickListener);
        this.shapeButton.setOnClickListener(this.clickListener);
        this.textButton.setOnClickListener(this.clickListener);
        this.cropButton.setOnClickListener(this.clickListener);
        updateShapePickerLayout();
        updateToolIcons();
    }

    /**
     * True when there is any shape or a nonzero background color. Unlike updateDoodleVisibility,
     * it ignores the undo stack.
     */
    public boolean canUndo() {
        if (this.doodleView.shapes.isEmpty() && this.doodleView.backgroundColor == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns true while the picker is open, and false before the image rect exists. Otherwise it
     * returns true in pen mode or during a shape gesture, or when a non-freehand shape hit-tests
     * at the touch mapped into image coordinates.
     */
    public boolean isTouchingShape(float touchX, float touchY) {
        if (this.shapePickerView.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (this.doodleView.imageRect == null) {
            return false;
        }
        if (this.doodleView.penMode || this.doodleView.gestureShape != null) {
            return true;
        }
        PointF point = this.doodleView.toImageCoordinates(touchX, touchY);
        float x = point.x;
        float y = point.y;
        // Topmost shapes first
        for (int i = this.doodleView.shapes.size() - 1; i >= 0; i--) {
            Shape shape = this.doodleView.shapes.get(i);
            // Freehand strokes are skipped, so touches over pen drawings do not count as shape
            // hits.
            if (!(shape instanceof FreehandShape) && shape.hitTest(x, y)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors hideColorPicker: slides in from the start side over 180 ms with deceleration, and
     * only when the picker is not already visible.
     */
    public final void showColorPicker() {
        if (this.colorPicker.getVisibility() != View.VISIBLE) {
            this.colorPicker.setVisibility(View.VISIBLE);
            Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, this.ephemeralController.isRtl() ? 1.0f : -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(180);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            this.colorPicker.startAnimation(translateAnimation);
            ((MediaPreviewDoodleListener) this.listener).fragment.previewHost.setColorPickerVisible(true);
        }
    }
}
