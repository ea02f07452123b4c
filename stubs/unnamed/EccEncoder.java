// Stand-in for the Data Matrix (ECC 200) error correction: Reed-Solomon over GF(256) with the field polynomial 0x12D
// and generator roots alpha^1 .. alpha^n.
package unnamed;

public class EccEncoder {
    // The error correction codeword counts that the symbol table uses.
    public static final int[] codewordTable = {5, 7, 10, 11, 12, 14, 18, 20, 24, 28, 36, 42, 48, 56, 62, 68};
    static final int[] LOG = new int[256];
    static final int[] ALOG = new int[255];

    static {
        int p = 1;
        for (int i = 0; i < 255; i++) {
            ALOG[i] = p;
            LOG[p] = i;
            p <<= 1;
            if (p >= 256) p ^= 0x12D;
        }
    }

    static int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        return ALOG[(LOG[a] + LOG[b]) % 255];
    }

    // The numECWords error correction codewords of the data codewords, as chars.
    public static String createCodewords(int numECWords, String codewords) {
        int[] poly = new int[numECWords + 1];
        poly[0] = 1;
        for (int i = 1; i <= numECWords; i++) {
            for (int j = i; j >= 1; j--) {
                poly[j] = poly[j - 1] ^ multiply(poly[j], ALOG[i]);
            }
            poly[0] = multiply(poly[0], ALOG[i]);
        }
        char[] ecc = new char[numECWords];
        for (int i = 0; i < codewords.length(); i++) {
            int m = ecc[numECWords - 1] ^ codewords.charAt(i);
            for (int k = numECWords - 1; k > 0; k--) {
                ecc[k] = (char) (ecc[k - 1] ^ multiply(m, poly[k]));
            }
            ecc[0] = (char) multiply(m, poly[0]);
        }
        char[] out = new char[numECWords];
        for (int i = 0; i < numECWords; i++) {
            out[i] = ecc[numECWords - 1 - i];
        }
        return String.valueOf(out);
    }
}
