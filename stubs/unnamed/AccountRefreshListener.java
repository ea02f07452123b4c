// Stand-in for the guest merge's result listener: screen is the account screen to refresh.
package unnamed;

public class AccountRefreshListener {
    public Object screen;
}
