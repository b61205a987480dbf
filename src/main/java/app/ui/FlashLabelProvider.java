/*
 * Stateless singleton that maps a flash setting index to its label through CameraSettingLabels.
 */
package app.ui;

public final class FlashLabelProvider implements LabelProvider {

    public static final FlashLabelProvider INSTANCE = new FlashLabelProvider();

    @Override
    public final String getLabel(int i) {
        return CameraSettingLabels.getFlashLabel(i);
    }
}
