/*
 * Three named TLS modes, with no behavior defined here.
 */
package unnamed;

public enum TlsMode {
    FAKE,
    MTLS,
    CUSTOM_MANAGERS
}
