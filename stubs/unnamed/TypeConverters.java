// Stand-in for a renamed library internal (TypeConverters): the crypto library's key material types and output
// prefix types by the codes that the shrunk callers pass, each the proto enum's number plus 2 (a legacy key
// manager (KeysetPrimitiveHolder) passes 5 for the raw output prefix, the one that takes no key id).
package unnamed;

public class TypeConverters {
    private static final String[] KEY_MATERIAL_TYPES = {"UNKNOWN_KEYMATERIAL", "SYMMETRIC", "ASYMMETRIC_PRIVATE", "ASYMMETRIC_PUBLIC", "REMOTE"};
    private static final KeyFormat[] OUTPUT_PREFIX_TYPES = {OutputPrefixType.UNKNOWN_PREFIX, OutputPrefixType.TINK, OutputPrefixType.LEGACY, OutputPrefixType.RAW, OutputPrefixType.CRUNCHY};

    public static PrefixType prefixType(byte code) {
        return new PrefixType(KEY_MATERIAL_TYPES[code - 2], (byte) 3);
    }

    public static KeyFormat keyFormat(int code) {
        return OUTPUT_PREFIX_TYPES[code - 2];
    }
}
