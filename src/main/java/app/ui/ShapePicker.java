/*
 * Runs the doodle's searchable grid of shapes and stickers. The constructor wires the views, makes
 * every edit of the search field re-filter the grid, and gives the adapter a loader that points
 * back at load. load rebuilds creators and reapplies the current query. filterShapes rebuilds
 * shown from creators and refreshes the grid. The adapter binds each cell to a new preview shape
 * tinted with selectedColor, and a tap passes the creator to the callback. shown must be rebuilt
 * through filterShapes whenever creators changes, because the adapter reads only shown.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The doodle's shape and sticker picker: a search field over a grid of the shapes and the stored
 * stickers; a tap on an entry hands it to the callback.
 */
public class ShapePicker {
    public final Context context;
    public final EphemeralController ephemeralController;
    public final ShapePickerCallback callback;
    public final ShapeStore shapeStore;
    public final KeyValueStore keyValueStore;
    public final StickerOptions stickerOptions;
    public final ViewGroup container;
    public final View header;
    public final View headerContent;
    public final EditText searchField;
    public final RecyclerView recyclerView;
    public final MediaLoaderHolder mediaLoader;
    /**
     * Every entry in picker order, whether or not it matches the query.
     */
    public final List<ShapeCreator> creators = new ArrayList<>();
    /**
     * The entries that match the current query, in the same order as creators; this list backs the
     * grid.
     */
    public final List<ShapeCreator> shown = new ArrayList<>();
    public PickerSection stickerSection;
    public PickerSection shapeSection;
    public int selectedColor;
    public float selectedSize;
    public boolean viewsReady;
    public boolean headerInToolbar;
    /**
     * Starts empty, which matches every entry; load reapplies whatever the user has typed.
     */
    public String query = "";

    public ShapePicker(Activity activity, ToolbarHost toolbarHost, TaskRunner taskRunner, MediaCache mediaCache, KeyValueStore keyValueStore, ConfigReader configReader, EphemeralController ephemeralController, ImageDecoder imageDecoder, GuidelineSource guidelineSource, ShapeStore shapeStore, ImageLoader imageLoader, StickerOptions stickerOptions, View view, ShapePickerCallback callback, boolean extendedMode, boolean z) {
        this.context = activity;
        this.ephemeralController = ephemeralController;
        this.callback = callback;
        this.shapeStore = shapeStore;
        this.keyValueStore = keyValueStore;
        this.stickerOptions = stickerOptions;
        this.container = (ViewGroup) view;
        this.header = view.findViewById(R.id.shape_picker_header);
        this.headerContent = view.findViewById(R.id.shape_picker_header_content);
        this.searchField = view.findViewById(R.id.shape_picker_search);
        this.recyclerView = view.findViewById(R.id.shape_picker_recycler);
        // Each edit re-filters at once.
        searchField.addTextChangedListener(new TextWatcherBase() {
            @Override
            public void afterTextChanged(Editable s) {
                filterShapes(s.toString());
            }
        });
        // The grid has four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        shapeSection = new PickerSection(layoutManager);
        mediaLoader = new ShapeAdapter();
        // The constructor does not call load, so creators and the grid stay empty until this
        // loader runs.
        mediaLoader.loader = this::load;
        recyclerView.setAdapter(mediaLoader);
        viewsReady = true;
    }

    /** Reloads the entries: the doodle's shapes, then the stored stickers. */
    public void load() {
        // The list is cleared first so that a repeated load does not add the entries twice.
        creators.clear();
        creators.addAll(Arrays.asList(
                new BuiltInShapeCreator("bubble", RoundedHeptagonShape.class),
                new BuiltInShapeCreator("round bubble", ArcShape.class),
                new BuiltInShapeCreator("square", SquareStrokeShape.class),
                new BuiltInShapeCreator("square frame", SquareBoundsShape.class),
                new BuiltInShapeCreator("rectangle", StrokeShape.class)));
        // Stickers come after the five built-in shapes, in the order the store holds them.
        for (Sticker sticker : shapeStore.stickers) {
            creators.add(new StickerShapeCreator(sticker, keyValueStore, stickerOptions));
        }
        // Reapplying the saved query keeps the user's filter after a reload.
        filterShapes(query);
    }

    /** Shows the entries whose description holds the query. */
    public void filterShapes(String query) {
        this.query = query;
        shown.clear();
        for (ShapeCreator creator : creators) {
            String description = creator.getContentDescription(ephemeralController);
            // The match is a case-insensitive substring test in Locale.ROOT, so the device locale
            // does not affect it. An empty query matches everything; "Bub" matches both "bubble"
            // and "round bubble".
            if (description.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                shown.add(creator);
            }
        }
        // A full refresh is used because filtering can add and remove any number of entries.
        mediaLoader.notifyDataSetChanged();
    }

    /** One cell per shown entry, drawing the entry's shape. */
    public class ShapeAdapter extends MediaLoaderHolder {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell draws whatever Shape is in its tag, so onBindViewHolder must set the tag
            // before the cell is drawn.
            View cell = new View(parent.getContext()) {
                @Override
                protected void onDraw(Canvas canvas) {
                    Shape shape = (Shape) getTag();
                    // A sixth of the width is inset on every side; a 120 px cell gives bounds from
                    // 20 to 100. The vertical inset also uses the width, which assumes the cells
                    // are square.
                    float inset = getWidth() / 6f;
                    shape.setBounds(null, inset, inset, getWidth() - inset, getHeight() - inset);
                    shape.draw(canvas);
                }
            };
            int size = parent.getResources().getDimensionPixelSize(R.dimen.shape_picker_cell_size);
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            return new RecyclerView.ViewHolder(cell) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShapeCreator creator = shown.get(position);
            // A new preview shape is made on every bind and tinted with the picker's selected
            // colour, the same colour the callback gives the shape it adds.
            Shape shape = creator.createShape(context, ephemeralController, false);
            shape.paint.setColor(selectedColor);
            holder.itemView.setTag(shape);
            holder.itemView.setContentDescription(creator.getContentDescription(ephemeralController));
            // The tap passes the creator, not this preview shape; the callback creates its own
            // shape.
            holder.itemView.setOnClickListener(v -> callback.onShapePicked(creator));
            // The view is redrawn because a recycled cell may still show the previous entry's
            // shape.
            holder.itemView.invalidate();
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}
