// Stand-in for the renamed two-argument handler of the encoders (a function of two values).
package unnamed;

public interface BiHandler {
    void handle(Object first, Object second);
}
