// Stand-in for a renamed Play services / Firebase internal (EventService); only the members the code calls.
package unnamed;

import android.os.Bundle;

public class EventService {
    public void logEvent(String a0, String a1, Bundle a2, boolean a3, boolean a4, long a5) {
    }
    public void logEventWithElapsedTime(String a0, String a1, Bundle a2, boolean a3, boolean a4, long a5, long a6) {
    }
}
