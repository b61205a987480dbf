/*
 * Integer codes for a video header: none 0, video 1.
 */
package app.ui;

public enum VideoHeaderType implements ProtoEnum {
    NONE(0),
    VIDEO(1);
    public final int value;

    VideoHeaderType(int value) {
        this.value = value;
    }
}
