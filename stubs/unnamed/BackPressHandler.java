// Stand-in for the screen model that a fragment's back callback asks first: true when it handled the back press.
package unnamed;

public interface BackPressHandler {
    boolean handleBackPressed();
}
