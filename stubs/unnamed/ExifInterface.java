// Stand-in for the support library's ExifInterface (renamed members): reads and rewrites a JPEG
// file's tags through the platform's android.media.ExifInterface.
package unnamed;

import java.io.IOException;

public final class ExifInterface {
    public final android.media.ExifInterface exif;

    public ExifInterface(String path) throws IOException {
        exif = new android.media.ExifInterface(path);
    }

    /** The tag as an int, or defaultValue when it is missing or not a number. */
    public int d(int defaultValue, String tag) {
        return exif.getAttributeInt(tag, defaultValue);
    }

    public void setAttribute(String tag, String value) {
        exif.setAttribute(tag, value);
    }

    /** Writes the changed tags back into the file. */
    public void B() throws IOException {
        exif.saveAttributes();
    }
}
