// Stand-in for a renamed library class that HevcReader, MediaRequest, MultiTypeHolder4 use.
package unnamed;

import android.net.Uri;

public class UriUtils {
    public static Object normalizeMimeType(String p0) {
        return null;
    }

    public static Uri parse(String p0) {
        return null;
    }

    public static String normalize(String p0) {
        return null;
    }
}
