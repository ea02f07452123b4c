// Stand-in for a loader controller (renamed): its state (client, active) and the responses it was handed.
package unnamed;

import java.util.ArrayList;

public class ControllerState {
    public static final class State {
        public Object clientHolder;
        public boolean active;
    }

    public final State state = new State();
    public final ArrayList responses = new ArrayList();
    // As the hot offer dialog controller's state (ChallengeWords): the wrapper of the callbacks its closers clear.
    public Object wrapper;

    public void handleResponse(ResponseData response, int requestId, int status) {
        responses.add(response);
    }
}
