// Stand-in for the two-argument function type of the Kotlin runtime (Function2).
package unnamed;

public interface ProxyManager {
    Object invoke(Object first, Object second);
}
