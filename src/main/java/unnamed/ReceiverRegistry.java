/*
 * BroadcastReceiver base with a static SparseArray and a request counter starting at 1, both
 * shared by every user of the class.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverRegistry extends BroadcastReceiver {
    public static final SparseArray receivers = new SparseArray<>();
    public static int nextRequestCode = 1;
}
