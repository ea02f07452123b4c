// Stand-in for a renamed library class (RequestRetryPolicy).
package unnamed;

public class RequestRetryPolicy {
    public RequestRetryPolicy(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public int timeoutMs;

    // attempts made so far (the network retries once)
    public int end;
}
