// Stand-in for a renamed library interface that ranks a handler by priority and hears the host pause and stop.
package unnamed;

public interface PrioritySource {
    int getPriority();

    void onPause();

    void onStop();
}
