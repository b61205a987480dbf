package app.ui;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of registered banners and which is active
 */
public class BannerRegistry {
    /**
     * At most one banner per class.
     */
    public final Map<Class<? extends Banner>, Banner> bannersByClass = new HashMap<>();

    /**
     * The class of the active banner.
     */
    public volatile Class<? extends Banner> activeBannerClass;

    /**
     * Constructs a BannerRegistry with banners added to it.
     *
     * @param banners List of banners to include in this registry
     */
    public BannerRegistry(List<Banner> banners) {
        for (Banner b : banners) {
            // A null banner or a second banner of the same class fails construction.
            if (b == null || bannersByClass.containsKey(b.getClass())) {
                throw new RuntimeException("Invalid banner " + b);
            }
            bannersByClass.put(b.getClass(), b);
        }
    }
}
