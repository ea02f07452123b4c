// Stand-in for the AES-GCM-SIV parameters' output-prefix variant: no prefix, or one of the two 5-byte id prefixes.
package unnamed;

public enum GcmSivVariant {
    NONE,
    PREFIX_A,
    PREFIX_B
}
