// Stand-in for androidx ExifInterface as the shrinker renamed it; reads through the platform ExifInterface.
package unnamed;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class ExifReader {
    public final ExifInterface exif;

    // Data without readable Exif gives every attribute its default.
    public ExifReader(InputStream stream) {
        ExifInterface read = null;
        try {
            read = new ExifInterface(stream);
        } catch (IOException | RuntimeException e) {
            read = null;
        }
        this.exif = read;
    }

    public int getIntAttribute(int defaultValue, String tag) {
        return exif == null ? defaultValue : exif.getAttributeInt(tag, defaultValue);
    }

    public int getInt(int defaultValue, String tag) {
        return getIntAttribute(defaultValue, tag);
    }

    public String getAttribute(String tag) {
        return exif == null ? null : exif.getAttribute(tag);
    }
}
