package unnamed;

// Takes one value handed on by a producer (a time window, a chunk, a result).
public interface SignalHandler {
    void accept(Object value);
}
