// Stand-in for a disk LRU cache with a journal (DiskLruCache, renamed): entries by key with their sizes, kept under
// maxSize by dropping the least recently used; the journal records the operations and is rewritten compactly once
// enough of them are redundant (its cleanup task calls trimToSize, needsRebuild and rebuildJournal).
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class JournalCache {
    public File directory;
    public Writer journal;
    public int redundantOps;
    public long size;
    public long maxSize;
    // entry sizes by key, least recently used first
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);

    public void trimToSize() throws IOException {
        while (size > maxSize && !entries.isEmpty()) {
            Map.Entry<String, Long> eldest = entries.entrySet().iterator().next();
            String key = eldest.getKey();
            entries.remove(key);
            size -= eldest.getValue();
            new File(directory, key + ".0").delete();
            redundantOps++;
            journal.append("REMOVE ").append(key).append('\n');
        }
    }

    public boolean needsRebuild() {
        return redundantOps >= 2000 && redundantOps >= entries.size();
    }

    // Writes a journal with one CLEAN line per entry in place of the old one, and appends to it from then on.
    public void rebuildJournal() throws IOException {
        if (journal != null) {
            journal.close();
        }
        File journalFile = new File(directory, "journal");
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedWriter(new FileWriter(tmp))) {
            writer.write("libcore.io.DiskLruCache\n1\n1\n1\n\n");
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        if (!tmp.renameTo(journalFile)) {
            throw new IOException("Could not replace " + journalFile);
        }
        journal = new BufferedWriter(new FileWriter(journalFile, true));
    }
}
