/*
 * Stateless singleton that maps a setting index to its label through
 * CameraSettingLabels.getIndexLabel.
 */
package app.ui;

public final class IndexedLabelProvider implements LabelProvider {

    public static final IndexedLabelProvider INSTANCE = new IndexedLabelProvider();

    @Override
    public final String getLabel(int i) {
        return CameraSettingLabels.getIndexLabel(i);
    }
}
