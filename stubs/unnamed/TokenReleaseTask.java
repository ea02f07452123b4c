// Stand-in for a renamed library internal (TokenReleaseTask); only the members the code calls.
package unnamed;

public class TokenReleaseTask {
    public SuspendFunction2 owner;
    public String token;
    public Object arg2;

    public TokenReleaseTask(SuspendFunction2 owner, String token, Object arg2) {
        this.owner = owner;
        this.token = token;
        this.arg2 = arg2;
    }
}
