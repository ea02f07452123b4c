// Stand-in for the Facebook SDK's view-indexing request builder: the request's parameters.
package unnamed;

import android.os.Bundle;

public final class IndexingRequestFactory {
    public static Bundle build(String tree, AccessToken accessToken, String appId) {
        Bundle params = new Bundle();
        params.putString("tree", tree);
        params.putString("app_id", appId);
        if (accessToken != null) {
            params.putString("access_token", accessToken.token);
        }
        return params;
    }
}
