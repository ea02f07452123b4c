// Stand-in for the renamed two-argument function of the Kotlin runtime.
package unnamed;

public interface BinaryConsumer {
    void a(Object value, Object context);
}
