// Stand-in for the protobuf runtime's UTF-8 length helper (Utf8.encodedLengthGeneral) under its shrunk name.
package unnamed;

public final class Utf8Length {
    // The bytes that the chars from start on need beyond one byte each; an unpaired surrogate throws.
    public static int remainingLength(int start, CharSequence sequence) throws CodecException {
        int extra = 0;
        int length = sequence.length();
        for (int i = start; i < length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                extra += (0x7f - c) >>> 31;
            } else {
                extra += 2;
                if (Character.isSurrogate(c)) {
                    if (Character.codePointAt(sequence, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new CodecException("Unpaired surrogate at index " + i + " of " + length);
                    }
                    i++;
                }
            }
        }
        return extra;
    }
}
