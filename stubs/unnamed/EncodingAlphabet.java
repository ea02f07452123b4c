// Stand-in for the encoding library's alphabet: the characters of a power-of-two base and the chunk
// sizes they give (base 64: 6 bits a char, 4 chars for 3 bytes).
package unnamed;

public final class EncodingAlphabet {
    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;

    public EncodingAlphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        this.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        this.mask = chars.length - 1;
        // The smallest whole number of chars that ends on a byte boundary.
        int gcd = Math.min(8, Integer.lowestOneBit(bitsPerChar));
        this.charsPerChunk = 8 / gcd;
        this.bytesPerChunk = bitsPerChar / gcd;
    }

    @Override
    public String toString() {
        return name;
    }
}
