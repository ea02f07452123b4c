// Stand-in for the crypto library's AES-GCM key variants (the one that the parameters name).
package unnamed;

public enum AesGcmVariant {
    NO_ID_REQUIREMENT
}
