// Stand-in for Google datatransport's Transport: sends an event to its backend. There is no transport backend on this
// machine, so every event is refused to its schedule callback.
package unnamed;

public class TransportSender {
    public void send(SendRequest request, ScheduleCallback callback) {
        callback.onSchedule(new IllegalStateException("No transport backend for " + request.payload.length + " bytes"));
    }
}
