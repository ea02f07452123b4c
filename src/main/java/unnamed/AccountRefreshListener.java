// The app's guest merge result listener (shrunk name): screen is the account screen to refresh.
package unnamed;

public class AccountRefreshListener {
    public Object screen;
}
