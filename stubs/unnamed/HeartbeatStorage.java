// Stand-in for Firebase's heartbeat storage: the days a heartbeat was sent for each key, and the heartbeats stored
// since the last report (store is where they are written: this storage itself).
package unnamed;

import java.util.ArrayList;

public class HeartbeatStorage {
    public static final String GLOBAL_KEY = "fire-global";

    public final java.util.HashMap<String, String> lastSent = new java.util.HashMap<>();
    public final ArrayList<String> storedDays = new ArrayList<>();
    public final HeartbeatStorage store = this;

    public static String formatDate(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }

    // One heartbeat a day per key: true when the key's last heartbeat was on another day; the day is recorded.
    public synchronized boolean shouldSend(Object key, long millis) {
        String today = formatDate(millis);
        String last = lastSent.put(String.valueOf(key), today);
        return !today.equals(last);
    }

    // Stores the heartbeat of the task's day (once per day).
    public synchronized void update(UpdateTask task) {
        if (!storedDays.contains(task.date)) {
            storedDays.add(task.date);
        }
    }

    // The stored heartbeat days, which are then cleared (a report carries them once).
    public synchronized ArrayList<String> takeStoredDays() {
        ArrayList<String> days = new ArrayList<>(storedDays);
        storedDays.clear();
        return days;
    }
}
