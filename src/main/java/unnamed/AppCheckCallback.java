/*
 * Applies an app check reply to its owning connection. When the code read from the reply map
 * matches the compared value, the owner's failure count is reset; any other code drops the cached
 * token, sets the forced-refresh flag and logs the code with the reply's message. Either way,
 * refreshOnDone then calls restoreState on the owner.
 */
package unnamed;

import java.util.Map;

/** Applies an app check reply to the owning connection. */
public final class AppCheckCallback implements MapCallback {

    public final ServerConnection owner;
    public final boolean refreshOnDone;

    public AppCheckCallback(ServerConnection owner, boolean refreshOnDone) {
        this.owner = owner;
        this.refreshOnDone = refreshOnDone;
    }

    @Override
    public void onResult(Map params) {
        String errorCode = (String) params.get("");
        if (errorCode.equals("")) {
            owner.appCheckFailureCount = 0;
        } else {
            owner.appCheckToken = null;
            owner.forceTokenRefresh = true;
            String msg = (String) params.get("");
            owner.logger.log(
                    QueryBuilder.concat("App check failed: ", errorCode, " (", msg, ")"),
                    null);
        }
        if (refreshOnDone) {
            owner.restoreState();
        }
    }
}
