// Stand-in for the renamed cache value reference (Guava's LocalCache.ValueReference): holds an entry's value,
// which may be collected or still loading.
package unnamed;

public interface ValueSource {
    Object get();
}
