// Stand-in for a renamed cache whose pending entries can be flushed to storage.
package unnamed;

public interface CacheEditor {
    void flush();
}
