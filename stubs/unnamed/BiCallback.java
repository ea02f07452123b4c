// Stand-in for a renamed two-argument callback (BiConsumer).
package unnamed;


public interface BiCallback {
    void accept(Object first, Object second);
}
