// Stand-in for a renamed library callback interface; DispatchHolder implements it.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface AuthResponseCallback {
    void onSuccessResult(TokenResponse token, UserAccountInfo details);
    void onSecondFactorRequired(MfaPendingInfo mfaPendingInfo);
    void onSuccess(TokenResponse token);
    void onListResult(ListResult listResult);
    void onFailure(Status status);
    void onSignInResult(Status status, PhoneCredential phoneCredential);
}
