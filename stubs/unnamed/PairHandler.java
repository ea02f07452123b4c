// Stand-in for a two-argument handler of the renamed library (a value and its extra).
package unnamed;

public interface PairHandler {
    void handle(Object first, Object second);
}
