// Stand-in for the back handler that the activity library hands to the system's back callback.
package unnamed;

public interface BackEventHandler {
    void onBack();
}
