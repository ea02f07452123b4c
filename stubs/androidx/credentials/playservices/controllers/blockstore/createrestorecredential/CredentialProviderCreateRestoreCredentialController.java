// Stand-in for the androidx.credentials Play services controller (CredentialProviderCreateRestoreCredentialController); only the members the code calls.
package androidx.credentials.playservices.controllers.blockstore.createrestorecredential;

import unnamed.Completion;
import unnamed.ResultCallback9;

public class CredentialProviderCreateRestoreCredentialController {
    public static Object $r8$lambda$_grL4I3hEFlp7E_aiVKZRHqZH9s(ResultCallback9 callback, Exception error) {
        callback.onError(error);
        return null;
    }

    public static Object $r8$lambda$eUq3UCbIYQWF59tCZiY4H25mYZU(ResultCallback9 callback, Completion completion) {
        callback.onResult(completion);
        return null;
    }
}
