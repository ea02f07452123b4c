// Stand-in for the UTF-8 helper constants of the protobuf runtime (renamed).
package unnamed;

public final class Utf8Constants {
    // The first code point that UTF-16 writes as a surrogate pair (four bytes in UTF-8).
    public static final int value = Character.MIN_SUPPLEMENTARY_CODE_POINT;
}
