/*
 * Carries the bytes of a server Finished handshake message to MessageEvent.
 */
package app.ui;

/**
 * Server Finished Message
 */
public class ServerFinishedEvent extends MessageEvent {
    public ServerFinishedEvent(byte[] cv) {
        super(cv);
    }
}
