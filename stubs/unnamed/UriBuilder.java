// Stand-in for the Facebook SDK's Utility.buildUri: an https address of the authority and path, with the bundle's
// values as query parameters.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class UriBuilder {
    private UriBuilder() {
    }

    public static Uri build(String authority, String path, Bundle params) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }

    /** Utility.isDataProcessingRestricted: whether the app limits data use (LDU), as SdkContext keeps it. */
    public static boolean isRestricted() {
        return SdkContext.limitedDataUse;
    }
}
