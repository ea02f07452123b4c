// Stand-in for a renamed analytics SDK call run on its worker: kind 5 asks for the app instance id. Analytics keeps no
// app instance id on this machine, so the receiver gets none.
package unnamed;

public final class AnalyticsCall implements Runnable {
    public final AnalyticsHost host;
    public final ResultReceiverBox receiver;
    public final byte kind;

    public AnalyticsCall(AnalyticsHost host, ResultReceiverBox receiver, byte kind) {
        this.host = host;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.put(null);
    }
}
