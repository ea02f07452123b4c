// Stand-in for Play Billing's results table (renamed): the results the client reports.
package unnamed;

public class BillingResults {
    public static Object ERROR;
    public static final StateEvent ok = new StateEvent(0, "");
    public static final StateEvent serviceMissing = new StateEvent(-1, "Service connection is disconnected.");
    public static final StateEvent notSupported = new StateEvent(3, "Billing API version is not supported for the type requested.");
    public static final StateEvent serviceError = new StateEvent(6, "An internal error occurred.");
}
