// Stand-in for a renamed library class that PendingRequestHolder, TaggedListener use.
package unnamed;

public class RequestSender {
    /** The datatransport send: there is no transport backend on this machine, so every event is refused. */
    public void send(SendRequest request, ScheduleCallback callback) {
        callback.onSchedule(new IllegalStateException("No transport backend for " + request.payload.length + " bytes"));
    }

    public void onMessage(String p0) {
    }
}
