// Stand-in for a renamed library class that DispatchTask5 uses: a call listener whose callbacks take each message
// delivered to it, in order.
package unnamed;

import java.util.ArrayList;

public class VgListener {
    public final Callbacks callbacks = new Callbacks();

    public static final class Callbacks {
        public final ArrayList<Delegate> received = new ArrayList<>();

        public void dispatch(Delegate message) {
            received.add(message);
        }
    }
}
