// Stand-in for Glide's DiskLruCache, without the journal and without eviction: one file per key in the directory.
// An edit writes to a temporary file that becomes the entry when it is completed.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

public final class DiskCacheStore {
    public final File directory;
    private final HashSet<String> editing = new HashSet<>();

    private DiskCacheStore(File directory) {
        this.directory = directory;
    }

    public static DiskCacheStore open(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create the cache directory " + directory);
        }
        return new DiskCacheStore(directory);
    }

    // The entry's files, or null when the key has no completed entry.
    public synchronized Value get(String key) {
        File file = new File(directory, key + ".0");
        return file.exists() ? new Value(new File[]{file}) : null;
    }

    // An editor for the key, or null while another edit of it is open.
    public synchronized Editor edit(String key) {
        if (!editing.add(key)) {
            return null;
        }
        return new Editor(this, key);
    }

    public synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        editing.remove(editor.key);
        File temp = editor.file();
        if (!success) {
            temp.delete();
            return;
        }
        File target = new File(directory, editor.key + ".0");
        if (temp.exists() && !temp.renameTo(target)) {
            throw new IOException("Could not commit " + target);
        }
    }

    public static final class Value {
        public final File[] files;

        Value(File[] files) {
            this.files = files;
        }
    }

    public static final class Editor {
        public final DiskCacheStore owner;
        public final String key;
        public boolean committed;

        Editor(DiskCacheStore owner, String key) {
            this.owner = owner;
            this.key = key;
        }

        public File file() {
            return new File(owner.directory, key + ".0.tmp");
        }

        public void abort() throws IOException {
            owner.completeEdit(this, false);
        }
    }
}
