// Stand-in for the measurement service's renamed proto utilities component, which its upload components read from
// their host, and its helper that writes a bit set as a repeated field of 64-bit words, lowest bits first.
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;

public class ProtoUtils {
    public static ArrayList toIntArrays(BitSet bits) {
        ArrayList<Long> words = new ArrayList<>();
        for (long word : bits.toLongArray()) {
            words.add(word);
        }
        return words;
    }
}
