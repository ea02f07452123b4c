// Stand-in for androidx ExifInterface as the shrinker renamed it; reads through the platform ExifInterface.
package unnamed;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class ExifReader {
    public final ExifInterface exif;

    // A stream that cannot be read throws, as ExifInterface(InputStream) does.
    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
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
