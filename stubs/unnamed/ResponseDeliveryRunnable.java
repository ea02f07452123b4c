// Stand-in for Volley's response delivery runnable (ExecutorDelivery's, kind 4): on the main thread it marks the
// request done and then runs the follow-up task the delivery was given, if any.
package unnamed;

public final class ResponseDeliveryRunnable implements Runnable {
    public final byte kind;
    public final BaseRequest request;
    public final ApiAdapter response;
    public final Runnable followUp;

    public ResponseDeliveryRunnable(byte kind, BaseRequest request, ApiAdapter response, Runnable followUp, boolean unused) {
        this.kind = kind;
        this.request = request;
        this.response = response;
        this.followUp = followUp;
    }

    @Override
    public void run() {
        request.addMarker("done");
        if (followUp != null) {
            followUp.run();
        }
    }
}
