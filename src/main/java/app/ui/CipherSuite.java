package app.ui;

/**
 * TLS 1.3 cipher suites (RFC 8446 appendix B.4) with the hash that the transcript and HKDF use.
 */
public enum CipherSuite {
    TLS_AES_128_GCM_SHA256(0x1301, "SHA-256", "HmacSHA256"),
    TLS_AES_256_GCM_SHA384(0x1302, "SHA-384", "HmacSHA384");

    public final int code;
    /** MessageDigest and Mac algorithm names of the suite's hash. */
    public final String digest;
    public final String hmac;

    CipherSuite(int code, String digest, String hmac) {
        this.code = code;
        this.digest = digest;
        this.hmac = hmac;
    }

    /** The suite with this code, or null if it is not supported. */
    public static CipherSuite forCode(int code) {
        for (CipherSuite suite : values()) {
            if (suite.code == code) {
                return suite;
            }
        }
        return null;
    }
}
