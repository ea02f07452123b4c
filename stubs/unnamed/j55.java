// Stand-in for the renamed two-argument function of the Kotlin runtime.
package unnamed;

public interface j55 {
    void a(Object value, Object context);
}
