// Stand-in for the renamed per-thread value holder of the crypto library (the current key-manager thread state).
package unnamed;

public class ThreadLocalProvider {
    public static final ThreadLocal current = new ThreadLocal();
}
