// Stand-in for ML Kit's model download request: the model's name, where to fetch it and the hash it must match.
package unnamed;

import android.net.Uri;

public final class ModelDownloadRequest {
    public final String modelName;
    public final Uri uri;
    public final String hash;

    public ModelDownloadRequest(String modelName, Uri uri, String hash) {
        this.modelName = modelName;
        this.uri = uri;
        this.hash = hash;
    }
}
