// Stand-in for the billing client's connection starter (no billing service here: it stays disconnected).
package unnamed;

public class BillingConnector {
    public boolean connected;

    public void connect(boolean retry) {
        connected = false;
    }
}
