// Stand-in for a renamed library class (RequestRetryPolicy).
package unnamed;

public class RequestRetryPolicy {
    public RequestRetryPolicy(int p0) {
    }

    public int timeoutMs;

    public Object end;
}
