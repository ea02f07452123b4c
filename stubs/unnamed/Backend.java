// Stand-in for a backend registered with the renamed library by its key (one backend per key).
package unnamed;

public interface Backend {
    String getKey();
}
