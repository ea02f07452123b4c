// Stand-in for the image loader's report of a decoder result of the wrong kind (the decode then gives nothing).
package unnamed;

import android.util.Log;

public final class DecodeErrors {
    public static void reportUnexpectedValue(Object value, String message) {
        Log.w("ImageDecoder", message + value);
    }
}
