// Stand-in for the media library's data spec (renamed), with the member that its callers read: the data's URI.
package unnamed;

import android.net.Uri;

public class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
