// Stand-in for the request library's timeout policy: the time a request may take, in milliseconds.
package unnamed;

public class TimeoutPolicy {
    public final int timeoutMs;

    public TimeoutPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
