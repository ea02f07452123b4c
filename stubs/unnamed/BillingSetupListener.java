// Stand-in for the in-app billing library's client state listener: told when setup finished and
// when the billing service disconnects.
package unnamed;

public interface BillingSetupListener {
    void onSetupFinished(BillingResponse response);

    void onServiceDisconnected();
}
