// Stand-in for the cloud storage library's network constants (Firebase Storage NetworkRequest) under its shrunk
// name: the base address of the storage REST service. Nothing here calls it: this build has no network.
package unnamed;

import android.net.Uri;

public final class UriConstants {
    public static final Uri BASE_URI = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
