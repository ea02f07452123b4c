package unnamed;

import java.io.IOException;

/** Encodes bytes according to the base64-encoding scheme represented by the given alphabet. */
public final class Base64Encoder extends BaseEncoder {
  public Base64Encoder(String name, String alphabet) {
    super(new EncodingAlphabet(name, alphabet.toCharArray()), Character.valueOf('='));
    // Any alphabet length other than 64 calls CheckThrows.r().
    if (alphabet.length() != 64) {
      CheckThrows.r();
    }
  }

  /**
   * Encodes the first {@code input_off} bytes of the input: whole three-byte groups here, any
   * remaining one or two bytes through {@link #encodeRemainder}.
   */
  @Override
  public final void encodeBlocks(StringBuilder out, byte[] input, int input_off) throws IOException {
    EncodingAlphabet e = this.alphabet;
    IndexChecks.checkFromToIndex(0, input_off, input.length);
    int i = 0;
    for (; i + 3 <= input_off; i += 3) {
      // Packs three bytes into 24 bits, with masks preventing sign extension. For example, 0x4D
      // 0x61 0x6E gives x = 0x4D616E, which yields indices 19, 22, 5 and 46.
      int x = (input[i] & 0xFF) << 16 | (input[i + 1] & 0xFF) << 8 | input[i + 2] & 0xFF;
      char[] table1 = e.chars;
      char[] table = e.chars;

      // No mask is needed here because x is below 2^24, so x >>> 18 is below 64.
      out.append(table[x >>> 18]);
      out.append(table1[x >>> 12 & 0x3F]);
      out.append(table1[x >>> 6 & 0x3F]);
      out.append(table1[x & 0x3F]);
    }
    if (i < input_off) {
      encodeRemainder(i, input_off - i, out, input);
    }
  }

}
