// The app's account screen that the guest merge refreshes when it is done (shrunk name).
package unnamed;

public class AccountScreen {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
