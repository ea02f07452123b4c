// Stand-in for the Play services API client's request queue: with no services here, the requests wait in it.
package unnamed;

import java.util.ArrayList;

public class RequestSender {
    public final ArrayList<ApiRequest> pending = new ArrayList<>();

    public void send(ApiRequest request) {
        pending.add(request);
    }

    // A message (an error body) that a request's callback passes back; kept for whoever reads the queue.
    public final ArrayList<String> messages = new ArrayList<>();

    public void onMessage(String message) {
        messages.add(message);
    }
}
