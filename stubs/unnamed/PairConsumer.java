// Stand-in for a renamed library consumer of two values (the client and its task completion source).
package unnamed;

public interface PairConsumer {
    void accept(Object first, Object second);
}
