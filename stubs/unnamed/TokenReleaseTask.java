// Stand-in for camera-pipe's task that releases a camera token (launched when a camera closes for good): it tells the
// device manager the token is given up.
package unnamed;

public class TokenReleaseTask implements Runnable {
    public SuspendFunction2 owner;
    public String token;
    public Object arg2;

    public TokenReleaseTask(SuspendFunction2 owner, String token, Object arg2) {
        this.owner = owner;
        this.token = token;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        owner.releaseToken(token);
    }
}
