package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/** The selected media items, by uri. */
public class MediaSelectionStore {
    public final Map items = new LinkedHashMap();
}
