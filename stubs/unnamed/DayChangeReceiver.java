// Stand-in for the AppCompat Toolbar's own menu item click listener (renamed): target is the Toolbar it belongs to.
package unnamed;

public class DayChangeReceiver {
    public Object target;

    public DayChangeReceiver(Object target) {
        this.target = target;
    }
}
