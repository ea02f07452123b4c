package unnamed;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Contains helper methods to help checks.
 */
public abstract class ByteUtils2 {

    /**
     * Charset for UTF-8 encoding
     */
    public static final Charset UTF_8;

    /**
     * Checks whether at least one entry is flagged active and has the ENABLED status.
     *
     * @param definition The holder of the entries
     * @return True if such an entry exists, False otherwise
     */
    public static boolean hasRequiredEntry(ApiCallRunnable definition) {
        // Entries that are not active are skipped even when their status is ENABLED.
        List entries = (List) definition.entries;
        for (int i = 0; i < entries.size(); i++) {
            KeyEntry entry = definition.getEntry(i);
            if (!entry.active) continue;
            if (entry.status == PrefixType.ENABLED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The prefix comes first. An empty prefix always matches, and a shorter array never does. For
     * example, {1,2} matches {1,2,3}.
     */
    public static boolean startsWith(byte[] prefix, byte[] array) {
        if (array.length >= prefix.length) {
            for (int i = 0; i < prefix.length; i++) {
                if (array[i] != prefix[i]) return false;
            }
            return true;
        }
        return false;
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
    }
}
