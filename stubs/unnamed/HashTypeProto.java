// Stand-in for Tink's renamed proto enum of hash functions (HashType): the wire number of each, UNRECOGNIZED for a
// number that none has.
package unnamed;

public enum HashTypeProto {
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5), UNRECOGNIZED(-1);

    public final int value;

    HashTypeProto(int value) {
        this.value = value;
    }

    // The hash with the wire number; null for a number that no hash has.
    public static HashTypeProto fromValue(int value) {
        for (HashTypeProto type : values()) {
            if (type.value == value && type != UNRECOGNIZED) {
                return type;
            }
        }
        return null;
    }
}
