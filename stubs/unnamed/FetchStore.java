// Stand-in for Remote Config's metadata client: last fetch status and time in its preferences, and the backoff.
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;

public class FetchStore {
    public static final Date NO_BACKOFF = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public FetchStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // The number of failed fetches in a row and the time before which no fetch is tried.
    public void setBackoff(int failures, Date endTime) {
        synchronized (lock) {
            preferences.edit().putInt("num_failed_fetches", failures).putLong("backoff_end_time_in_millis", endTime.getTime()).apply();
        }
    }
}
