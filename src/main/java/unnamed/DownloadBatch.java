// The app's post-download step (a shrunk AsyncTask): unpacks each finished task's zip file into the task's folder,
// deletes the zip, and tells the callback whether every file was handled.
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * For each DownloadTask in the lists passed to execute, doInBackground resolves the task's file,
 * expands a .zip into the same folder through unzip and deletes it, and leaves any other existing
 * file untouched. A missing file or a failed unpack sets the result false, but the loop still
 * handles the remaining files. onPostExecute then hands the result to callback on the main thread
 * when one is set.
 */
public class DownloadBatch extends AsyncTask<ArrayList, Void, Boolean> {
    public final byte kind;
    public DownloadListener callback;
    public DownloadRequest request;

    public DownloadBatch(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final Boolean doInBackground(ArrayList... lists) {
        // Only ever turns false, so one bad file fails the batch; empty lists give true.
        boolean ok = true;
        for (ArrayList list : lists) {
            for (Object o : list) {
                File file = ((DownloadTask) o).getFile();
                if (file == null || !file.isFile()) {
                    ok = false;
                } else if (file.getName().toLowerCase().endsWith(".zip")) {
                    try {
                        unzip(file, file.getParentFile());
                        file.delete();
                    } catch (IOException e) {
                        // Also catches the IOException that unzip throws for an entry escaping the
                        // folder.
                        Logger5.getInstance().logError(e);
                        ok = false;
                    }
                }
            }
        }
        return ok;
    }

    @Override
    protected final void onPostExecute(Boolean ok) {
        if (callback != null) {
            // A null result counts as failure.
            callback.onResult(ok != null && ok);
        }
    }

    static void unzip(File zip, File folder) throws IOException {
        // The trailing separator keeps "/data/ab/x" from passing as inside "/data/a".
        String root = folder.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration entries = zipFile.entries();
            byte[] buffer = new byte[16384];
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                File out = new File(folder, entry.getName());
                // Canonical paths resolve "..", so "../x" aborts the whole unzip; entries already
                // written stay on disk.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Entries may arrive without their directory entries, so parents are created here.
                out.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
