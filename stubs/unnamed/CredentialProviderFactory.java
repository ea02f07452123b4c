// Stand-in for androidx.credentials' CredentialProviderFactory (renamed). This build has no provider (no Google
// Play services), so none is found for any request: the callers report "no provider dependencies found".
package unnamed;

import android.content.Context;

public class CredentialProviderFactory {
    public final Context context;

    public CredentialProviderFactory(Context context) {
        this.context = context;
    }

    public static CredentialProviderBridge findProviderForType(CredentialProviderFactory factory, String type) {
        return null;
    }

    public static CredentialProviderBridge findProviderForRequest(CredentialProviderFactory factory, CredentialRequest request) {
        return null;
    }
}
