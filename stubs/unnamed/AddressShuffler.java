// Stand-in for the renamed pick-first leaf load balancer of the RPC library: its subchannels by address, the address
// cursor, and the address shuffle that the pick-first policy asks for.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public class AddressShuffler {
    public static final Logger logger = Logger.getLogger(AddressShuffler.class.getName());

    public final Map<Object, Object> subchannels = new HashMap<>();
    public AddressCursor addressCursor;
    public boolean notUnderPetiolePolicy = true;
    public ExecutorDispatcher channelHelper;
    public StateTracker healthTracker;
    public boolean connectionRequested;

    // Returns a shuffled copy; the given list stays as it was.
    public static List shuffle(List addresses, Random random) {
        ArrayList copy = new ArrayList(addresses);
        Collections.shuffle(copy, random);
        return copy;
    }

    // Asks for a connection to the address under the cursor.
    public void shuffle() {
        connectionRequested = true;
    }

    public void updateHealthState(StateTracker tracker) {
        this.healthTracker = tracker;
    }
}
