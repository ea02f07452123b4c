// Stand-in for a renamed library class that PendingRequestHolder, TaggedListener use.
package unnamed;

public class RequestSender {
    public void onMessage(String p0) {
    }
}
