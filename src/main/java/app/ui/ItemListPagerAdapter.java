package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ItemListPagerAdapter extends _0YL {
    /**
     * This list is final and starts empty, so it is filled in place rather than replaced.
     */
    public final List items = new ArrayList();

    public ItemListPagerAdapter(_0PG fragmentManager) {
        super(fragmentManager);
    }
}
