// Stand-in for Firebase Auth's IFirebaseAuthCallbacks (renamed): the service's replies to one auth request.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface AuthResultCallbacks {
    void sendPhoneCredentialFailure(Status status, PhoneCredential phoneCredential) throws RemoteException;

    void sendTokenAndAccountInfo(AuthToken authToken, AccountInfo accountInfo) throws RemoteException;

    void sendMfaFailure(CallbackWrapper failure) throws RemoteException;

    void sendTokenResult(AuthToken authToken) throws RemoteException;

    void sendCredentialFailure(MultiTypeHolder3 failure) throws RemoteException;

    void sendRecaptchaConfig(RecaptchaConfig recaptchaConfig) throws RemoteException;

    void sendFailure(Status status) throws RemoteException;

    void sendDeleteAccountResponse() throws RemoteException;
}
