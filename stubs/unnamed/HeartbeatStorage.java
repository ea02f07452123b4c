// Stand-in for a renamed Play services / Firebase internal (HeartbeatStorage); only the members the code calls.
package unnamed;

public class HeartbeatStorage {
    public final java.util.HashMap<String, String> lastSent = new java.util.HashMap<>();

    public static String formatDate(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(millis));
    }
    public static String GLOBAL_KEY;
    public Object store;
    // One heartbeat a day per key: true when the key's last heartbeat was on another day; the day is recorded.
    public synchronized boolean shouldSend(Object key, long millis) {
        String today = formatDate(millis);
        String last = lastSent.put(String.valueOf(key), today);
        return !today.equals(last);
    }
}
