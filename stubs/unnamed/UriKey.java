// Stand-in for the renamed cache key of an image loaded from a Uri.
package unnamed;

import android.net.Uri;

public class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriKey && ((UriKey) o).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
