// Stand-in for In-App Messaging's interaction kind that the display reports to its callbacks.
package unnamed;

public enum ClickType {
    CLICK
}
