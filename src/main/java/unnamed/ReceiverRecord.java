/*
 * Pairs a broadcast receiver with the intent filter it listens on, plus registered and dead flags
 * for callers to set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean dead;
    public boolean registered;
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{");
        builder.append(this.receiver);
        builder.append(" filter=");
        builder.append(this.filter);
        // Dead records are marked in the text, giving for example Receiver{r filter=f DEAD}.
        if (this.dead) builder.append(" DEAD");
        builder.append("}");
        return builder.toString();
    }
    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter intentFilter) {
        this.filter = intentFilter;
        this.receiver = receiver;
    }
}
