package app.ui;

import java.util.ArrayList;

/**
 * The stickers that the shape picker offers. One app-wide instance.
 */
public class ShapeStore {
    private static final ShapeStore INSTANCE = new ShapeStore();
    public final ArrayList<Sticker> stickers = new ArrayList<>();

    public static ShapeStore getInstance() {
        return INSTANCE;
    }
}
