/*
 * Message event that passes the server Hello bytes to MessageEvent.
 */
package app.ui;

public class ServerHelloEvent extends MessageEvent {
    public ServerHelloEvent(byte[] message) {
        super(message);
    }
}
