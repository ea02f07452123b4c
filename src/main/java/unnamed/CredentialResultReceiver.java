/*
 * Adapts Android credential-manager outcome callbacks onto an AppRestartTask. The byte kind set by
 * the constructor chooses between two flows: kind 0 for clearing credential state and kind 1 for
 * getting a credential. Errors become a ClearCredentialError or a GetCredentialErrors value.
 * Results pass through as a Void, or as a CredentialResult that CredentialParser builds from the
 * credential's type and data bundle.
 */
package unnamed;

import android.credentials.ClearCredentialStateException;
import android.credentials.Credential;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.OutcomeReceiver;

public final class CredentialResultReceiver implements OutcomeReceiver {
    /**
     * Both switches test only for 0, so any nonzero value takes the get-credential branch.
     */
    public final byte kind;
    public final ResultCallback9 callback;

    public CredentialResultReceiver(AppRestartTask appRestartTask) {
        this.kind = (byte) 0;
        this.callback = appRestartTask;
    }

    /**
     * The owner argument is not stored; it only selects this constructor and therefore kind 1.
     */
    public CredentialResultReceiver(AppRestartTask appRestartTask, CredentialOwner owner) {
        this.kind = (byte) 1;
        this.callback = appRestartTask;
    }

    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // If a kind 0 receiver is given any other exception type, this cast throws
                // ClassCastException before the callback runs.
                ClearCredentialStateException clearCredentialStateException = (ClearCredentialStateException) th;
                // Calling getClass on null throws NullPointerException, so each of these calls
                // acts as a null check.
                clearCredentialStateException.getClass();
                ((AppRestartTask) this.callback).onError(new ClearCredentialError((CredentialOwner) null));
                return;
            default:
                GetCredentialException getCredentialException = (GetCredentialException) th;
                getCredentialException.getClass();
                AppRestartTask appRestartTask = (AppRestartTask) this.callback;
                String type = getCredentialException.getType();
                type.getClass();
                // The message may be null, but the type has already been checked at the line
                // above, so a null type fails before the callback is reached.
                appRestartTask.onError(GetCredentialErrors.create(getCredentialException.getMessage(), type));
                return;
        }
    }

    public final void onResult(Object obj) {
        byte b = this.kind;
        ResultCallback9 resultCallback9 = this.callback;
        switch (b) {
            case 0:
                // Clearing state yields no value, so the Void result is forwarded unchanged.
                Void result = (Void) obj;
                ((AppRestartTask) resultCallback9).onResult(result);
                return;
            default:
                GetCredentialResponse getCredentialResponse = (GetCredentialResponse) obj;
                // This chain checks the response, then the credential, then the type, then the
                // data bundle, so the parser never sees a null.
                getCredentialResponse.getClass();
                Credential credential = getCredentialResponse.getCredential();
                credential.getClass();
                String type = credential.getType();
                type.getClass();
                Bundle data = credential.getData();
                data.getClass();
                ((AppRestartTask) resultCallback9).onResult(new CredentialResult(CredentialParser.parse(type, data)));
                return;
        }
    }
}
