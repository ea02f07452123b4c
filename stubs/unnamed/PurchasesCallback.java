// Stand-in for Play Billing's purchases bundle listener (renamed): the answer of a purchases request goes to the query
// task of the connection; it knows whether the connection was up and which try it answers.
package unnamed;

public class PurchasesCallback {
    public final BillingConnection connection;
    public final ConnectionTask task;
    public final Boolean wasConnected;
    public final int attempt;

    public PurchasesCallback(BillingConnection connection, ConnectionTask task, Boolean wasConnected, int attempt) {
        this.connection = connection;
        this.task = task;
        this.wasConnected = wasConnected;
        this.attempt = attempt;
    }
}
