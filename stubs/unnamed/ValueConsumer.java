// Stand-in for a one-argument callback interface (Consumer, renamed).
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
