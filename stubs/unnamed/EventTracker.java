// Stand-in for the analytics event tracker: no server here, events go to the device log.
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class EventTracker {
    public static void track(String name, String value, float[] values) {
        Log.d("EventTracker", name + "=" + value + " " + Arrays.toString(values));
    }
}
