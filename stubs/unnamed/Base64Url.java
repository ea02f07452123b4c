// Stand-in for the renamed library's base64url helper (the JWT payload's encoding): decodes URL-safe base64 with or
// without padding.
package unnamed;

import android.util.Base64;

public final class Base64Url {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
