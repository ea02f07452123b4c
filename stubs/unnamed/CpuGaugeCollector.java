// Stand-in for Firebase Performance's CPU gauge collector (its shrunk name in ResultTask2, RequestTracker, is CameraX's
// request tracker here): a reading of the process's CPU time from /proc, and the readings collected so far.
package unnamed;

import android.os.Process;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CpuGaugeCollector {
    public final ConcurrentLinkedQueue<TrackedResult> results = new ConcurrentLinkedQueue<>();
    public final String procFileName = "/proc/" + Process.myPid() + "/stat";
    public final long clockTicksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);

    // The process's user and system CPU time (its children's included) at the timestamp's current time, or null
    // when the stat file can't be read.
    public TrackedResult resolve(DualClockTimestamp timestamp) {
        if (clockTicksPerSecond <= 0) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(procFileName))) {
            long clientTimeMicros = timestamp.wallClockMicros + timestamp.elapsedSinceNow();
            String[] fields = reader.readLine().split(" ");
            long userTicks = Long.parseLong(fields[13]) + Long.parseLong(fields[15]);
            long systemTicks = Long.parseLong(fields[14]) + Long.parseLong(fields[16]);
            return new TrackedResult(clientTimeMicros, toMicros(userTicks), toMicros(systemTicks));
        } catch (IOException | RuntimeException e) {
            Log.w("FirebasePerformance", "Unable to read the CPU time: " + e.getMessage());
            return null;
        }
    }

    public long toMicros(long clockTicks) {
        return Math.round(clockTicks * 1000000.0 / clockTicksPerSecond);
    }
}
