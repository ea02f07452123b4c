// Stand-in for the renamed library class ClickHolder, with the members that its callers use.
package unnamed;

public class ClickHolder {
    // The click listener the holder hands a click on to (ClickDispatcher kind 21).
    public Object listener;
}
