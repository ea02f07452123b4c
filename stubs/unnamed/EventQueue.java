// Stand-in for the Facebook SDK's app events queue (AppEventQueue): the collection of queued events and the
// scheduled flush. With no Facebook server, a flush sends nothing: the events stay queued on the device.
package unnamed;

import android.util.Log;
import java.util.concurrent.ScheduledFuture;

public class EventQueue {
    public static volatile EventCollection collection = new EventCollection((byte) 0);
    public static volatile ScheduledFuture<?> scheduledFlush;

    public static void flush(int reason) {
        Log.d("EventQueue", "flush (reason " + reason + "): no app events server, " + collection.keySet().size() + " app ids stay queued");
    }
}
