/*
 * Integer codes for GIF sources, with 0 standing for none.
 */
package app.ui;

public enum GifProvider implements ProtoEnum {
    NONE(0),
    GIPHY(1),
    TENOR(2);
    public final int value;

    GifProvider(int value) {
        this.value = value;
    }
}
