package app.ui;

/**
 * The app's store of linked devices. One app-wide instance.
 */
public class DeviceStore {
    private static final DeviceStore INSTANCE = new DeviceStore();

    public static DeviceStore getInstance() {
        return INSTANCE;
    }
}
