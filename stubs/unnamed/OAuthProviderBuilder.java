// Stand-in for Firebase Auth's OAuthProvider.Builder (renamed): the provider id and its custom parameters.
package unnamed;

import android.os.Bundle;

public final class OAuthProviderBuilder {
    public final Object params = new Bundle();
    public final Object customParams = new Bundle();

    public OAuthProviderBuilder(String providerId) {
        ((Bundle) params).putString("com.google.firebase.auth.KEY_PROVIDER_ID", providerId);
        ((Bundle) params).putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", (Bundle) customParams);
    }
}
