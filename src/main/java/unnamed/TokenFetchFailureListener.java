/*
 * Handles the failure of one token fetch attempt for a connection manager. Only if its attempt
 * number still equals the manager's latest does it mark the connection disconnected, log the error
 * and schedule a reconnect. A stale failure is only logged and leaves the newer attempt alone.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

public final class TokenFetchFailureListener implements OnFailureListener {
    public final ConnectionManager connection;
    public final long attempt;

    public TokenFetchFailureListener(ConnectionManager connection, long attempt) {
        this.connection = connection;
        this.attempt = attempt;
    }

    @Override
    public final void onFailure(Exception e) {
        ConnectionManager connection = this.connection;
        MultiTypeHolder4 logger = connection.logger;
        long latestAttempt = connection.tokenAttempt;
        if (this.attempt == latestAttempt) {
            connection.state = ConnectionState.DISCONNECTED;
            logger.log("Error fetching token: " + e, null);
            connection.scheduleReconnect();
            return;
        }
        logger.log("Ignoring getToken error, because this was not the latest attempt.", null);
    }
}
