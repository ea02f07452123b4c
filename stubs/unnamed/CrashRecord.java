// Stand-in for the crash shield's report of a caught exception: built from the exception and its kind, saved to the
// device log (no server here).
package unnamed;

import android.util.Log;

public final class CrashRecord {
    public final Throwable exception;
    public final ReportType type;
    public final long timestamp;

    private CrashRecord(Throwable exception, ReportType type) {
        this.exception = exception;
        this.type = type;
        this.timestamp = System.currentTimeMillis();
    }

    public static CrashRecord build(Throwable exception, ReportType type) {
        return new CrashRecord(exception, type);
    }

    public void save() {
        Log.e("CrashRecord", type + " at " + timestamp, exception);
    }
}
