// Stand-in for a renamed Play services / Firebase internal (LogChannel); only the members the code calls.
package unnamed;

public class LogChannel {
    public String tag = "FA";
    public int priority = android.util.Log.DEBUG;

    public void log(String message) {
        android.util.Log.println(priority, tag, message);
    }
    public void logValue(Boolean value, String message) {
        log(message + ": " + value);
    }
}
