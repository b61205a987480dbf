package app.ui;

/**
 * Frees the registry's active slot once the banner is hidden.
 */
public class BannerRunnable implements AnimationCallback {
    public final BannerRegistry registry;

    public BannerRunnable(BannerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onHidden() {
        registry.activeBannerClass = null;
    }
}
