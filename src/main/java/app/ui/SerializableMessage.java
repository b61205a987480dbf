/*
 * A message that can give its encoded form as a byte array.
 */
package app.ui;

public interface SerializableMessage {
    byte[] toByteArray();
}
