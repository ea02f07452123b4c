// Stand-in for Google sign-in's renamed callbacks: told of the status of a sign-out or access revoke.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks {
    void e(Status status);
}
