// Stand-in for a renamed one-value consumer.
package unnamed;

public interface ResultConsumer {
    void accept(Object value);
}
