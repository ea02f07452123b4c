// Stand-in for androidx.credentials' CredentialManager (renamed): holds the context it serves.
package unnamed;

import android.content.Context;

public class CredentialClient {
    public final Context context;

    public CredentialClient(Context context) {
        this.context = context;
    }
}
