// Stand-in for a renamed library class that FailureDispatcher2 uses.
package unnamed;

public class TokenRefresher {
    public static Object logger;

    public int refreshIntervalSeconds;

    public Object nextRefreshTimeMillis;

    public Object refreshRunnable;

    public Object handler;
}
