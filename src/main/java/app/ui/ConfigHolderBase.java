package app.ui;

/**
 * Holds a camera setting's quality value.
 */
public class ConfigHolderBase {
    public int quality;

    public ConfigHolderBase(int quality) {
        this.quality = quality;
    }
}
