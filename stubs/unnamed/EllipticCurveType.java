// Stand-in for the crypto library's elliptic curve names (the HPKE key exchange picks its hash by this order).
package unnamed;

public enum EllipticCurveType {
    NIST_P256, NIST_P384, NIST_P521, UNKNOWN_CURVE
}
