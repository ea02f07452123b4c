// Stand-in for the image loader's request interface (Glide's Request): a load that is begun, paused and
// cleared, with its state. RequestPair (the thumbnail coordinator) pairs two of them.
package unnamed;

public interface Request2 {
    void begin();

    void pause();

    void clear();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isEmpty();

    boolean isEquivalentTo(Request2 other);
}
