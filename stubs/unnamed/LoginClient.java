// Stand-in for the Facebook SDK's LoginClient: the host fragment's login run, its pending request, a listener shown
// while a handler works in the background, and the result it hands back on completion.
package unnamed;

import android.content.Context;

public class LoginClient {
    public final FbLoginFragment fragment;
    public LoginRequest pendingRequest;
    public LoginProgressListener progressListener;
    public LoginOutcome result;

    public LoginClient(FbLoginFragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext() {
        return fragment == null ? null : fragment.getActivity();
    }

    // The run ends with this outcome; the progress bar is hidden and the request is done.
    public void complete(LoginOutcome outcome) {
        result = outcome;
        pendingRequest = null;
        if (fragment != null && fragment.progressBar != null) {
            fragment.progressBar.setVisibility(android.view.View.GONE);
        }
    }
}
