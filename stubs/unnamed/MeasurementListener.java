// Stand-in for the Facebook SDK's measurement event listener: a local receiver of "measurement event" broadcasts that
// logs each event's name and arguments.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MeasurementListener extends BroadcastReceiver {
    public static MeasurementListener instance;
    public final Context context;

    public MeasurementListener(Context context) {
        this.context = context;
    }

    public static synchronized MeasurementListener getInstance() {
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle args = intent.getBundleExtra("event_args");
        Log.d("MeasurementEvent", "bf_" + intent.getStringExtra("event_name") + " " + args);
    }
}
