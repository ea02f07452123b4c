// Stand-in for the image loader's renamed data URI decoder: the bytes of a base64 "data:" URI as a stream; any other
// text is an IllegalArgumentException.
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;

public final class DataUriParser {
    public static ByteArrayInputStream decode(String uri) {
        if (!uri.startsWith("data:")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int comma = uri.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!uri.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        return new ByteArrayInputStream(Base64.decode(uri.substring(comma + 1), Base64.DEFAULT));
    }
}
