/*
 * Single OnSuccessListener that routes a Play services task's success value to one of several
 * handlers, chosen by the kind byte given at construction. Most kinds pass the target and the
 * value to a static handler on a credential controller or provider. Kind 7 formats an App Check
 * debug token message, kind 9 forwards to a single-result observer at most once, and kind 10 hands
 * a Boolean to RemoteConfigManager. Any other kind completes a TaskCompletionSource.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Chooses the branch in onSuccess; target must be of the type that branch casts to, or the
     * call throws ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public SuccessDispatcher(Object obj, byte kind) {

        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onSuccess(Object t) {
        switch (this.kind) {
            case 0:
                CredentialProviderBeginSignInController.$r8$lambda$rKFuAgjwxDGa2qW9qjtGgxWEPEE((BeginSignInHandler) this.target, t);
                return;
            case 1:
                CredentialProviderGetDigitalCredentialController.$r8$lambda$nSVfv0HxhuRGFIDYxCIM1v0SQMk((DigitalCredentialCallback) this.target, t);
                return;
            case 2:
                CredentialProviderGetRestoreCredentialController.$r8$lambda$LBZnVkbW_B8CRzdw0L5Xdm213kE((RestoreCredentialInvoker) this.target, t);
                return;
            case 3:
                CredentialProviderGetSignInIntentController.$r8$lambda$atnaNB8sJHcW55eNKpGyQV_aUBE((SignInIntentHandler) this.target, t);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8((CredentialCallbackAdapter) this.target, t);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((PlayServicesHandlerB) this.target, t);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((PlayServicesHandlerC) this.target, t);
                return;
            case 7:
                AppCheckTokenRequest appCheckTokenRequest = (AppCheckTokenRequest) this.target;
                Object[] objArr = new Object[5];
                // The value must be a NamedCount; its token fills format slots 0 and 2, the
                // console URL slot 1, the project id slot 3 and the app id slot 4, matching the
                // order of %s in the template.
                NamedCount namedCount = (NamedCount) t;
                String str = namedCount.token;
                objArr[0] = str;
                objArr[1] = appCheckTokenRequest.consoleUrl();
                objArr[2] = str;
                AppInfo appInfo = appCheckTokenRequest.appInfo;
                String str2 = (String) appInfo.appId;
                String str3 = (String) appInfo.projectId;
                objArr[3] = str3;
                objArr[4] = str2;
                String.format("Firebase App Check debug token: %s%n%nTo use this token for app debugging, register it with your project.%n%nYou can do so in the Firebase Console: %n%s%n%nOr using the Firebase CLI: %nfirebase appcheck:debugtokens:create %s --project %s --app %s%n%nNote: To keep your project secure, please revoke and delete this token using the %nFirebase Console or the CLI (`firebase appcheck:debugtokens:delete`) when you finish debugging.%n%nWarning: This debug token is a secret and should not be shared or uploaded to source code.%n%nDebug Token Guide: https://firebase.google.com/docs/app-check/ios/debug-provider%nFirebase CLI install instructions: https://firebase.google.com/docs/cli", objArr);
                return;
            case 8:
                GetCredentialController.$r8$lambda$VpJuJ2CUiiSK4UYrH3k6NDY1DmI((CredentialFunction) this.target, t);
                return;
            case 9:
                CompositeObserver compositeObserver = (CompositeObserver) this.target;
                Disposable2 andSet;
                // getAndSet makes the swap to DISPOSED atomic, so when several successes race,
                // only the one that sees a prior non-DISPOSED value delivers the result.
                if (compositeObserver.get() != DisposedState.DISPOSED && (andSet = (Disposable2) compositeObserver.getAndSet(DisposedState.DISPOSED)) != DisposedState.DISPOSED) {
                    try {
                        SingleResultObserver singleResultObserver = (SingleResultObserver) compositeObserver.target;
                        // A null value is turned into a NullPointerException and sent to onError
                        // instead of onSuccess.
                        if (t == null) {
                            Throwable nullPointerException = new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources.");
                            singleResultObserver.onError(nullPointerException);
                        } else {
                            singleResultObserver.onSuccess(t);
                        }
                    } finally {
                        // Runs even if the observer throws, so the disposable held before the swap
                        // is released; it may be null if none was set.
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                }
                // Called on every path of this kind, including when the observer was already
                // disposed and nothing was delivered.
                compositeObserver.onCancel();
                return;
            case 10:
                RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) t);
                return;
            // Kinds outside 0 to 10 land here; setResult, unlike trySetResult, throws if the task
            // is already complete.
            default:
                ((TaskCompletionSource) this.target).setResult(t);
                return;
        }
    }
}
