// Stand-in for zip4j's ZipFile (not in the build): reads plain entries with java.util.zip; an encrypted entry fails with ZipException (no decryption here).
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;

public class ZipArchive {
    public File file;
    public char[] password;
    public Object header;

    public ZipArchive() {
    }

    public ZipArchive(File file) {
        this.file = file;
    }

    /**
     * The password is stored, but nothing here reads it, so an encrypted entry is never decrypted,
     * unlike zip4j, which extracts encrypted entries with the password that was set.
     */
    public void setPassword(char[] password) {
        this.password = password;
    }

    // Reads the central directory into header (a ZipHeader whose header.items are ZipEntry).
    public void readZipInfo() throws ZipException {
        // Each entry keeps only its name and directory flag. Sizes, encryption and the other
        // header fields that zip4j fills in stay unset.
        ArrayList items = new ArrayList();
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(this.file)) {
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry e = (java.util.zip.ZipEntry) entries.nextElement();
                items.add(new ZipEntry(e.getName(), e.isDirectory()));
            }
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
        this.header = new ZipHeader(items);
    }

    public void extractFile(ZipEntry entry, String destPath) throws ZipException {
        try {
            File dest = new File(destPath);
            File out = new File(dest, entry.name);
            // An entry may not leave the destination folder.
            if (!out.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
                throw new ZipException("illegal entry name: " + entry.name);
            }
            if (entry.directory) {
                out.mkdirs();
                return;
            }
            out.getParentFile().mkdirs();
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(this.file)) {
                java.util.zip.ZipEntry e = zip.getEntry(entry.name);
                if (e == null) {
                    throw new ZipException("no entry " + entry.name);
                }
                try (InputStream in = zip.getInputStream(e); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        } catch (ZipException e) {
            throw e;
        } catch (IOException e) {
            throw new ZipException(e.getMessage());
        }
    }
}
