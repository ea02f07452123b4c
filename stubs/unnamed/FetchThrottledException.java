// Stand-in for Firebase Remote Config's fetch-throttled exception: a fetch refused until the throttle ends.
package unnamed;

public class FetchThrottledException extends Exception {
    public final long throttleEndTimeMillis;

    public FetchThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
