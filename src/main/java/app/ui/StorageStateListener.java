package app.ui;

/**
 * Told when media storage cannot be read or written.
 */
public interface StorageStateListener {
    void onReadStorageUnavailable(String state);

    void onReadPermissionDenied();

    void onWriteStorageUnavailable(String state);

    void onWritePermissionDenied();
}
