/*
 * Applies the outcome of an authentication reply to a shared connection. An "ok" status marks the
 * connection connected, resets its invalid-token count and continues through onAuthenticated. Any
 * other status clears the token, sets authFailed, reports the authenticated path as false, logs
 * the status with its detail, and closes the channel.
 */
package unnamed;

import java.util.Map;

// Handles the server's reply to an authentication request.
public final class AuthResultHandler implements MapCallback {
    public final ServerConnection connection;
    public final boolean resumeOnSuccess;

    public AuthResultHandler(ServerConnection connection, boolean resumeOnSuccess) {
        this.connection = connection;
        this.resumeOnSuccess = resumeOnSuccess;
    }

    @Override
    public final void onResult(Map map) {
        // A reply without "s" leaves status null, so the equals call on the next line throws
        // NullPointerException.
        String status = (String) map.get("s");
        boolean success = status.equals("ok");
        ServerConnection connection = this.connection;
        ListItemState state = connection.logger;
        if (success) {
            connection.connectionState = ConnectionState.CONNECTED;
            connection.invalidTokenCount = 0;
            connection.onAuthenticated(this.resumeOnSuccess);
            return;
        }
        connection.authToken = null;
        connection.authFailed = true;
        connection.delegate.onServerInfoUpdate(ServerInfoPaths.AUTHENTICATED_PATH, Boolean.FALSE);
        state.log("Authentication failed: " + status + " (" + ((String) map.get("d")) + ")", null);
        connection.channel.close(2);
        // After repeated invalid tokens, the retry delay is raised to 30 seconds.
        if (status.equals("invalid_token") && (++connection.invalidTokenCount >= 3L)) {
            // The && means the counter only climbs on invalid_token replies, and a success resets
            // it, so the third invalid_token since the last success brings it to 3.
            ViewAnimationGroup animation = connection.retryScheduler;
            animation.delay = 30000L;
            state.warn("Provided authentication credentials are invalid. This usually indicates your FirebaseApp instance was not initialized correctly. Make sure your google-services.json file has the correct firebase_url and api_key. You can re-download google-services.json from https://console.firebase.google.com/.");
        }
    }
}
