package app.ui;

/**
 * Watches the disk use. One app-wide instance.
 */
public class DiskMonitor {
    private static final DiskMonitor INSTANCE = new DiskMonitor();

    public static DiskMonitor getInstance() {
        return INSTANCE;
    }
}
