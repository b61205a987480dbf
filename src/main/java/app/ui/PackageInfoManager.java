package app.ui;

/**
 * Information about the app's package and the device, read when the year class is worked out.
 */
public class PackageInfoManager {
}
