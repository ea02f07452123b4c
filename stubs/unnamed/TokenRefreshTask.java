// Stand-in for a renamed library class that FailureDispatcher2 uses.
package unnamed;

public class TokenRefreshTask {
    public Object refresher;
}
