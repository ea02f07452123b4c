// Stand-in for a renamed library's source that is closed when its reader fails.
package unnamed;

public interface CloseableSource {
    void close();
}
