// Stand-in for a renamed library listener that is started and reset (a timer-like callback).
package unnamed;

public interface Timer {
    void onStart();

    void reset();
}
