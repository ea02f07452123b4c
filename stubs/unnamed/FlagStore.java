// Stand-in for the flags library's on-device store: one file in credential-encrypted storage and one
// in device-encrypted storage, each replaced atomically under its own lock.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FlagStore {
    public static final Object CE_LOCK = new Object();
    public static final Object DE_LOCK = new Object();

    /** Suppliers (ValueProvider) of the two file paths. */
    public Object ceFileName;
    public Object deFileName;
    public volatile byte[] ceSnapshot;
    // The Phenotype storage info; the defaults stay while no service answers.
    public volatile StorageInfo info = new StorageInfo();

    public StorageInfo currentInfo() {
        return info;
    }

    /** Reads the stored credential-encrypted flags once, if their file exists. */
    public void initialize() {
        if (ceSnapshot != null || ceFileName == null) return;
        synchronized (CE_LOCK) {
            File file = new File((String) ((ValueProvider) ceFileName).get());
            if (!file.isFile()) return;
            try {
                ceSnapshot = java.nio.file.Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                ceSnapshot = null;
            }
        }
    }

    /** Writes data to path through a temporary file with the given suffix, then renames it over path. */
    public static void writeAtomically(String path, byte[] data, String tmpSuffix) throws IOException {
        File target = new File(path);
        File tmp = new File(path + "." + tmpSuffix);
        try {
            File dir = target.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(data);
                out.getFD().sync();
            }
            if (!tmp.renameTo(target)) {
                throw new IOException("Failed to rename " + tmp + " to " + target);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
    }
}
