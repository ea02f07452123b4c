// Stand-in for a resource that a cancelled future closes (renamed).
package unnamed;

public interface ResourceCloser {
    void close();
}
