/*
 * Abstract comparator base with overridable defaults: a ".key" suffix, every entry accepted, and
 * ResponseEntry.DEFAULT as fallback. Values are built by decoding the entry's string value.
 */
package unnamed;

import java.util.Comparator;

public abstract class KeyedComparator implements Comparator {

    public String getKeySuffix() {
        return ".key";
    }

    public boolean accepts(Entry entry) {
        return true;
    }

    public ResponseEntry createValue(Codec codec, Entry entry) {
        // The entry value must be a String, or the cast throws.
        String encodedKey = (String) entry.getValue();
        String actualKey = Codec.decode(encodedKey);
        return new ResponseEntry(actualKey, Charset2.DEFAULT);
    }

    public ResponseEntry getDefaultValue() {
        return ResponseEntry.DEFAULT;
    }
}
