package app.ui;

/**
 * When the multi-device banner may show: at once the first time, then again only after a backoff
 * that grows with each show. The last show time and the backoff are kept in the banner
 * preferences.
 */
public class MultiDeviceBannerPolicy {
    /** One day. */
    public static final long FIRST_BACKOFF = 24L * 60 * 60 * 1000;
    /** Three days. */
    public static final long SECOND_BACKOFF = 3 * FIRST_BACKOFF;
    /** Seven days. */
    public static final long THIRD_BACKOFF = 7 * FIRST_BACKOFF;

    public final MultiDeviceState state;
    public final KeyValueStore bannerPrefs;
    public final Clock clock;
    /** Set once the backoff allows a show, and then kept for this conversation. */
    public boolean showBanner;

    public MultiDeviceBannerPolicy(MultiDeviceState state, KeyValueStore bannerPrefs, Clock clock) {
        this.state = state;
        this.bannerPrefs = bannerPrefs;
        this.clock = clock;
    }

    /** Notes a show now and moves the backoff one step on, staying at the third. */
    public void onShown() {
        final long backoff = bannerPrefs.sharedPreferences.getLong("md_banner_show_backoff_time", 0L);
        final long next = backoff == 0L ? FIRST_BACKOFF : backoff == FIRST_BACKOFF ? SECOND_BACKOFF : THIRD_BACKOFF;
        bannerPrefs.sharedPreferences.edit()
                .putLong("md_last_banner_show_time", clock.now())
                .putLong("md_banner_show_backoff_time", next)
                .apply();
    }
}
