/*
 * Exposes one settings-click callback, onSettingsClick, taking no arguments and returning nothing.
 */
package unnamed;

public class ReviewSettingsHolder {
    public void onSettingsClick() {
    }
}
