// Stand-in for the Facebook SDK's LoginMethodHandler: one way of logging in that the login client tries; it is
// parcelled with the client and keeps no state of its own here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class LoginMethodHandler implements Parcelable {
    public LoginClient loginClient;

    public LoginMethodHandler() {
    }

    public LoginMethodHandler(Parcel source) {
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    public abstract String getOperationName();

    public void cancel() {
    }

    // 1 when the login went on its way (an answer follows through the client), 0 when it could not start.
    public abstract int startLogin(LoginRequest request);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
