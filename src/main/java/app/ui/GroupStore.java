package app.ui;

/**
 * The app's store of groups. One app-wide instance.
 */
public class GroupStore {
    private static final GroupStore INSTANCE = new GroupStore();

    public static GroupStore getInstance() {
        return INSTANCE;
    }
}
