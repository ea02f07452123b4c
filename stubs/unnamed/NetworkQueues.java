// Stand-in for a renamed Volley helper (NetworkQueues): a new request queue for the context, as RequestQueues builds it.
package unnamed;

import android.content.Context;

public class NetworkQueues {
    public static sk1 newQueue(Context context) {
        return RequestQueues.createRequestQueue(context);
    }
}
