// Stand-in for Tag Manager's container resource: which container, environment and auth, and whether it is a preview.
package unnamed;

import android.net.Uri;

public class ResourceDescriptor {
    public Object containerId;
    public Object environment;
    public String authToken;
    public boolean isPreview;
    public String previewUrl;

    /** Where the container is loaded from: the preview url when previewing, else the container's own url. */
    public String url() {
        if (isPreview && previewUrl != null) {
            return previewUrl;
        }
        Uri.Builder builder = Uri.parse("https://www.googletagmanager.com/gtm/android").buildUpon()
                .appendQueryParameter("id", String.valueOf(containerId));
        if (environment != null) {
            builder.appendQueryParameter("gtm_auth", authToken).appendQueryParameter("gtm_preview", String.valueOf(environment));
        }
        return builder.build().toString();
    }
}
