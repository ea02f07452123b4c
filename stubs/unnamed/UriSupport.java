// Stand-in for the image loader's check of which URIs its URI loader opens: files, app resources and content.
package unnamed;

import android.net.Uri;

public final class UriSupport {
    private UriSupport() {
    }

    public static boolean isSupported(Uri uri) {
        String scheme = uri.getScheme();
        return "file".equals(scheme) || "android.resource".equals(scheme) || "content".equals(scheme);
    }
}
