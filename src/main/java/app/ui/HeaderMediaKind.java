/*
 * Integer codes for a header's media kind: none, image or video.
 */
package app.ui;

public enum HeaderMediaKind implements ProtoEnum {
    NONE(0),
    IMAGE(1),
    VIDEO(2);
    public final int value;

    HeaderMediaKind(int value) {
        this.value = value;
    }
}
