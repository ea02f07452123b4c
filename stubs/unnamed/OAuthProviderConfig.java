// Stand-in for Firebase Auth's OAuthProvider (renamed; kind 22): a provider sign-in's parameters.
package unnamed;

import android.os.Bundle;

public final class OAuthProviderConfig {
    public final Bundle params;
    public final byte kind;

    public OAuthProviderConfig(Bundle params, byte kind) {
        this.params = params;
        this.kind = kind;
    }

    public static OAuthProviderBuilder newBuilder(String providerId) {
        return new OAuthProviderBuilder(providerId);
    }
}
