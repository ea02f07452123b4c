/*
 * Checked exception carrying a ConnectionResult that must hold a resolution.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult connectionResult) {
        boolean hasResolution;
        // A status code of 0 or a null resolution makes the check fail, so such results cannot be
        // wrapped.
        if (connectionResult.statusCode == 0 || connectionResult.resolution == null) {
            hasResolution = false;
        } else {
            hasResolution = true;
        }
        Preconditions3.check("ResolvableConnectionException can only be created with a connection result containing a resolution.", hasResolution);
        this.connectionResult = connectionResult;
    }
}
