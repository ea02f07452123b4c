// Stand-in for a local broadcast manager: receivers registered in this process get the broadcasts whose action their
// filter matches, right away on the sender's thread.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.ArrayList;

public class BroadcastHub {
    private static BroadcastHub instance;
    public final Context context;
    public final ArrayList<Object[]> receivers = new ArrayList<>();

    BroadcastHub(Context context) {
        this.context = context;
    }

    public static synchronized BroadcastHub getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastHub(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.removeIf(entry -> entry[0] == receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        ArrayList<BroadcastReceiver> matched = new ArrayList<>();
        synchronized (this) {
            for (Object[] entry : receivers) {
                // Only the action is compared in this stub, while LocalBroadcastManager checks
                // each receiver's whole filter (action, type, scheme, data and categories) and
                // skips any receiver whose filter does not match.
                if (((IntentFilter) entry[1]).hasAction(intent.getAction())) {
                    matched.add((BroadcastReceiver) entry[0]);
                }
            }
        }
        for (BroadcastReceiver receiver : matched) {
            receiver.onReceive(context, intent);
        }
        return !matched.isEmpty();
    }
}
