// Stand-in for a renamed library class that PendingRequestHolder uses.
package unnamed;

public class TimeoutCallback {
    public TimeoutCallback(PendingRequestHolder p0, byte p1) {
    }
}
