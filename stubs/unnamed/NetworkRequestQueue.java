// Stand-in for a renamed library class that TaskCompletionHandler2 uses.
package unnamed;

public class NetworkRequestQueue {
    public void add(EmailVerifyRequest p0) {
    }
}
