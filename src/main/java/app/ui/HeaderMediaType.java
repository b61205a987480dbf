/*
 * Integer codes for a header's media type: none 0, image 1, video 2.
 */
package app.ui;

public enum HeaderMediaType implements ProtoEnum {
    NONE(0),
    IMAGE(1),
    VIDEO(2);
    public final int value;

    HeaderMediaType(int value) {
        this.value = value;
    }
}
