// Stand-in for the word stuffing and Reed-Solomon check words of ZXing's Aztec encoder.
package unnamed;

public final class AztecCodeHelper {
    public static final int[] wordSizes = {4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};

    // Words of wordSize bits; a word of all ones or all zeros in its first wordSize-1 bits gets its last bit forced.
    public static BitStream stuffBits(BitStream bits, int wordSize) {
        BitStream out = new BitStream();
        int n = bits.size;
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (i + j >= n || bits.get(i + j)) word |= 1 << (wordSize - 1 - j);
            }
            if ((word & mask) == mask) {
                out.appendBits(word & mask, wordSize);
                i--;
            } else if ((word & mask) == 0) {
                out.appendBits(word | 1, wordSize);
                i--;
            } else {
                out.appendBits(word, wordSize);
            }
        }
        return out;
    }

    // The message words followed by Reed-Solomon check words, filling totalBits.
    public static BitStream generateCheckWords(BitStream bits, int totalBits, int wordSize) {
        int messageWords = bits.size / wordSize;
        int totalWords = totalBits / wordSize;
        int[] words = new int[totalWords];
        for (int i = 0; i < messageWords; i++) {
            int v = 0;
            for (int j = 0; j < wordSize; j++) v |= bits.get(i * wordSize + j) ? 1 << (wordSize - j - 1) : 0;
            words[i] = v;
        }
        int poly = wordSize == 4 ? 0x13 : wordSize == 6 ? 0x43 : wordSize == 8 ? 0x12D : wordSize == 10 ? 0x409 : 0x1069;
        encode(words, totalWords - messageWords, 1 << wordSize, poly);
        BitStream out = new BitStream();
        int start = totalBits % wordSize;
        out.appendBits(0, start);
        for (int w : words) out.appendBits(w, wordSize);
        return out;
    }

    private static void encode(int[] words, int ecWords, int size, int primitive) {
        int[] exp = new int[size], log = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            exp[i] = x;
            x <<= 1;
            if (x >= size) x = (x ^ primitive) & (size - 1);
        }
        for (int i = 0; i < size - 1; i++) log[exp[i]] = i;
        int[] gen = {1};
        for (int d = 0; d < ecWords; d++) {
            int[] next = new int[gen.length + 1];
            int root = exp[(d + 1) % (size - 1)];
            for (int i = 0; i < gen.length; i++) {
                next[i] ^= gen[i];
                if (gen[i] != 0) next[i + 1] ^= exp[(log[gen[i]] + log[root]) % (size - 1)];
            }
            gen = next;
        }
        int dataWords = words.length - ecWords;
        int[] rem = new int[ecWords];
        for (int i = 0; i < dataWords; i++) {
            int factor = words[i] ^ (ecWords > 0 ? rem[0] : 0);
            for (int j = 0; j < ecWords; j++) {
                int next = j + 1 < ecWords ? rem[j + 1] : 0;
                rem[j] = next ^ (factor == 0 || gen[j + 1] == 0 ? 0 : exp[(log[factor] + log[gen[j + 1]]) % (size - 1)]);
            }
        }
        System.arraycopy(rem, 0, words, dataWords, ecWords);
    }

    // Hands an element that was never delivered to its callback; a failure there goes to the context's exception
    // handler (the coroutine library's callUndeliveredElement under this merged name).
    public static void invokeCallback(ValueFunction callback, Object element, TaskContext context) {
        try {
            callback.apply(element);
        } catch (Throwable e) {
            CoroutineExceptionHandlers.handleCoroutineException(context,
                    new RuntimeException("Exception in undelivered element handler for " + element, e));
        }
    }

    // The Aztec finder: dark square rings at even distances from the centre out to size - 1, then
    // the orientation marks just outside it (three cells at the top-left corner, two at the
    // top-right, one at the bottom-right).
    public static void drawBullsEye(BitMatrix matrix, int center, int size) {
        for (int d = 0; d < size; d += 2) {
            for (int k = center - d; k <= center + d; k++) {
                matrix.b(k, center - d);
                matrix.b(k, center + d);
                matrix.b(center - d, k);
                matrix.b(center + d, k);
            }
        }
        matrix.b(center - size, center - size);
        matrix.b(center - size + 1, center - size);
        matrix.b(center - size, center - size + 1);
        matrix.b(center + size, center - size);
        matrix.b(center + size, center - size + 1);
        matrix.b(center + size, center + size - 1);
    }
}
