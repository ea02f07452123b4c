// Stand-in for a renamed library component that is told to stop (TaggedDispatcher's stop hands it on).
package unnamed;

public interface StopTarget {
    void handleStop();
}
