// Stand-in for the media player's noisy-audio manager stop runnable (kind 14): unregisters the manager's receiver
// (StateHolder3 kind 0: first the application context, second the receiver).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class StopTask implements Runnable {
    public final StateHolder3 manager;
    public final byte kind;

    public StopTask(StateHolder3 manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Context) manager.first).unregisterReceiver((BroadcastReceiver) manager.second);
    }
}
