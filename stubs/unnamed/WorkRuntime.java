// Stand-in for work-runtime's WorkManagerImpl as ConstraintTrackingWorker reads it: the process's work database
// (its work spec table) and the constraint trackers (is the network there, is the device charging).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

public final class WorkRuntime {
    private static WorkRuntime instance;

    public final Database database = new Database();
    public final Trackers trackers;

    public static final class Database {
        private final TabAnimator workSpecs = new TabAnimator((byte) 7);

        public TabAnimator workSpecs() {
            return workSpecs;
        }
    }

    /** Reads the device state that work constraints wait for. */
    public static final class Trackers {
        private final Context context;

        Trackers(Context context) {
            this.context = context;
        }

        public boolean networkConnected() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }

        public boolean charging() {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int plugged = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) : 0;
            return plugged != 0;
        }
    }

    private WorkRuntime(Context context) {
        this.trackers = new Trackers(context);
    }

    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime(context.getApplicationContext());
        }
        return instance;
    }
}
