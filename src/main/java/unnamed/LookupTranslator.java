/*
 * Replaces the longest matching key at a position in a string with its mapped value. The
 * constructor copies the map as strings and records each key's first character and the shortest
 * and longest key lengths, so translate can reject most positions quickly and bound its search.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class LookupTranslator extends Translator {
    public final HashMap lookupMap;
    public final BitSet prefixSet;
    public final int minKeyLength;
    public final int maxKeyLength;

    public LookupTranslator(Map map) {
        Objects.requireNonNull(map, "lookupMap");
        this.lookupMap = new HashMap();
        BitSet bitSet = new BitSet();
        this.prefixSet = bitSet;
        int shortest = Integer.MAX_VALUE;
        int longest = 0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.lookupMap.put(((CharSequence) entry.getKey()).toString(), ((CharSequence) entry.getValue()).toString());
            // Each key must be non-empty, because its first character is read. With an empty map
            // the bounds stay at Integer.MAX_VALUE and 0, and no position ever matches.
            bitSet.set(((CharSequence) entry.getKey()).charAt(0));
            int length = ((CharSequence) entry.getKey()).length();
            if (length < shortest) {
                shortest = length;
            }
            if (length > longest) {
                longest = length;
            }
        }
        this.minKeyLength = shortest;
        this.maxKeyLength = longest;
    }

    @Override // unnamed.Translator
    public final int translate(String str, int i, StringWriter stringWriter) throws IOException {
        if (this.prefixSet.get(str.charAt(i))) {
            int i2 = this.maxKeyLength;
            if (i + i2 > str.length()) {
                i2 = str.length() - i;
            }
            // Try the longest candidate key first.
            for (int i3 = i2; i3 >= this.minKeyLength; i3--) {
                CharSequence subSequence = str.subSequence(i, i + i3);
                String str2 = (String) this.lookupMap.get(subSequence.toString());
                if (str2 != null) {
                    stringWriter.write(str2);
                    return Character.codePointCount(subSequence, 0, subSequence.length());
                }
            }
        }
        return 0;
    }
}
