// Stand-in for a renamed library callback interface; TimerCallback implements it.
package unnamed;

public interface ToggleCallback {
    void onToggle(boolean throttled);
}
