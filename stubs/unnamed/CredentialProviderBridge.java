// Stand-in for androidx.credentials' CredentialProvider (renamed): gets and clears credentials.
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProviderBridge {
    void onClearCredential(ClearStateRequest request, CancellationSignal signal, Executor executor, AppRestartTask callback);

    void onGetCredential(Context context, CredentialRequest request, CancellationSignal signal, Executor executor, AppRestartTask callback);
}
