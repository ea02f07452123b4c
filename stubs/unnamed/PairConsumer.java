// Stand-in for a renamed library class that MultiListener, NoOpConsumer, ObjectPairAction use.
package unnamed;

public class PairConsumer extends RuntimeException {
    public PairConsumer() {
    }

    public PairConsumer(String message) {
        super(message);
    }
}
