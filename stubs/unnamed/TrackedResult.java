// Stand-in for Firebase Performance's CPU metric reading (renamed TrackedResult): when it was taken and the process's
// user and system CPU time, in microseconds.
package unnamed;

public class TrackedResult {
    public final long clientTimeMicros;
    public final long userTimeMicros;
    public final long systemTimeMicros;

    public TrackedResult(long clientTimeMicros, long userTimeMicros, long systemTimeMicros) {
        this.clientTimeMicros = clientTimeMicros;
        this.userTimeMicros = userTimeMicros;
        this.systemTimeMicros = systemTimeMicros;
    }
}
