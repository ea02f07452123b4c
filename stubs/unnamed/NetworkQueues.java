// Stand-in for a renamed Play services / Firebase internal (NetworkQueues); only the members the code calls.
package unnamed;

import android.content.Context;

public class NetworkQueues {
    public static RequestDispatcher newQueue(Context a0) {
        return null;
    }
}
