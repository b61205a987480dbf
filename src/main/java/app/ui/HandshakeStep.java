package app.ui;

/**
 * States of the TLS 1.3 client handshake (RFC 8446 appendix A.1): what the client waits for next.
 */
public enum HandshakeStep {
    START,
    WAIT_SERVER_HELLO,
    WAIT_ENCRYPTED_EXTENSIONS,
    WAIT_CERTIFICATE_REQUEST,
    WAIT_CERTIFICATE,
    WAIT_CERTIFICATE_VERIFY,
    WAIT_FINISHED,
    CONNECTED
}
