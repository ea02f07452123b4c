/*
 * Receives ISignInCallbacks binder calls and turns them into SignInCallbacks calls. onTransact
 * reads each call's arguments from the parcel and checks that nothing is left over. The mode byte
 * decides which status call is accepted: mode 0 handles 102, mode 1 handles 103, and the other
 * code throws UnsupportedOperationException.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInCallbacksStub extends RpcStub implements IInterface {
    /**
     * Decides which status code this stub serves: 0 serves 102, 1 serves 103, and any other value
     * serves neither.
     */
    public final byte mode;
    public final SignInCallbacks callback;

    public SignInCallbacksStub(SignInCallbacks callbacks, byte i) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks", (byte) 1);
        this.mode = i;
        this.callback = callbacks;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        Status status;
        Status status2;
        SignInCallbacks callbacks = this.callback;
        byte mode2 = this.mode;
        switch (i) {
            // Code 101 reads an account and a status and reports through ErrorLogger. It returns
            // false without writing a reply or calling the callback.
            case 101:
                ParcelHelper.readTyped(parcel, GoogleSignInAccount.CREATOR);
                status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                // checkFullyRead runs after all reads for the call and before the callback or the
                // reply.
                ParcelHelper.checkFullyRead(parcel);
                ErrorLogger.report();
                return false;
            case 102:
                status2 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                switch (mode2) {
                    case 0:
                        callbacks.e(status2);
                        // Writing no exception and returning true tell the binder caller that the
                        // call completed normally.
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            case 103:
                status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                switch (mode2) {
                    case 1:
                        callbacks.e(status);
                        parcel2.writeNoException();
                        return true;
                    default:
                        throw new UnsupportedOperationException();
                }
            default:
                // Returning false tells Binder that the transaction code was not handled.
                return false;
        }
    }
}
