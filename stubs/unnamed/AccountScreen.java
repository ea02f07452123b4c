// Stand-in for the account screen that the guest merge refreshes when it is done.
package unnamed;

public class AccountScreen {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
