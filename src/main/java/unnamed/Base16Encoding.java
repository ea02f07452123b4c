/*
 * Turns bytes into text with two alphabet digits per byte, high nibble first, and turns such text
 * back into bytes. The constructor fills a 512-entry table once, so encoding takes two array reads
 * per byte; decoding maps each character through the alphabet and joins each pair.
 */
package unnamed;

import java.io.IOException;

public final class Base16Encoding extends AbstractBaseEncoding {
  // entries 0..255 hold the high-nibble digit of a byte, entries 256..511 the low-nibble digit
  public final char[] hexDigits = new char[512];

  public Base16Encoding(BaseAlphabet alphabet) {
    super(alphabet, null);
    char[] alphabetChars = alphabet.chars;
    // The table and nibble shifts below need exactly 16 digits.
    Checks2.checkArgument(alphabetChars.length == 16);
    for (int i = 0; i < 256; ++i) {
      // For byte 0xA7 (167), entry 167 gets digit 10 and entry 167|0x100 = 423 gets digit 7.
      hexDigits[i] = alphabetChars[i >>> 4];
      hexDigits[i | 0x100] = alphabetChars[i & 0xF];
    }
  }

  @Override
  public final AbstractBaseEncoding withAlphabet(BaseAlphabet newAlphabet, Character paddingChar) {
    // The padding argument is not used.
    return new Base16Encoding(newAlphabet);
  }

  @Override
  public final void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
    Checks2.checkPositionIndexes(0, length, bytes.length);
    for (int i = 0; i < length; i++) {
      // Masking maps the signed byte into 0..255, so -1 reads entry 255.
      int b = bytes[i] & 0xFF;
      target.append(hexDigits[b]);
      target.append(hexDigits[b | 0x100]);
    }
  }

  @Override
  public final int decodeTo(byte[] target, CharSequence chars) throws DecodeException {
    BaseAlphabet alphabet = this.alphabet;
    // Odd lengths are rejected before anything is written to target.
    if (chars.length() % 2 == 1) {
      throw new DecodeException("Invalid input length " + chars.length());
    }
    int bytesWritten = 0;
    for (int i = 0; i < chars.length(); i += 2) {
          target[bytesWritten++] =
              (byte) ((alphabet.decodeChar(chars.charAt(i)) << 4) | alphabet.decodeChar(chars.charAt(i + 1)));
        }
    return bytesWritten;
  }
}
