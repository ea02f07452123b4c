// Stand-in for a renamed library callback interface; AppCheckAutoRefreshListener implements it.
package unnamed;

public interface ToggleListener {
    void onAutoRefreshToggled(boolean isEnabled);
}
