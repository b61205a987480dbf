package app.ui;

/**
 * The app's store of profile photos. One app-wide instance.
 */
public class AvatarStore {
    private static final AvatarStore INSTANCE = new AvatarStore();

    public final PhotoCache photoCache = new PhotoCache();

    public static AvatarStore getInstance() {
        return INSTANCE;
    }
}
