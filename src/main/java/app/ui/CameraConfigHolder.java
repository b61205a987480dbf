/*
 * Pairs a CameraConfig with ConfigHolderBase, passing the initial quality up to the superclass.
 */
package app.ui;

public class CameraConfigHolder extends ConfigHolderBase {
    public final CameraConfig config;

    public CameraConfigHolder(CameraConfig config, int initialQuality) {
        super(initialQuality);
        this.config = config;
    }
}
