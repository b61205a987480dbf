/*
 * Wraps a byte array; the constructor keeps the caller's array itself.
 */
package app.ui;

public class KeyPayload {
    public final byte[] bytes;

    public KeyPayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
