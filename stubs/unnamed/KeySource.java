// Stand-in for a renamed library's holder of a key.
package unnamed;

public interface KeySource {
    Object getKey();
}
