// Stand-in for the crypto library's elliptic curve names (the HPKE key exchange picks its hash by this order), with
// the wire number of each in Tink's key protos (UNRECOGNIZED for a number that none has).
package unnamed;

public enum EllipticCurveType {
    NIST_P256(2), NIST_P384(3), NIST_P521(4), UNKNOWN_CURVE(0), CURVE25519(5), UNRECOGNIZED(-1);

    public final int value;

    EllipticCurveType(int value) {
        this.value = value;
    }
}
