package unnamed;

/**
 * Asks the more menu (MoreSettingsFragment) to open the menu screen menuId. mode picks the
 * animation (1 tab switching, -1 going back, 0 none); session names the more menu that sent it
 * (0: any).
 */
public class DashboardMenuEvent {
    // 1 opens another menu screen
    public int type = 1;
    public int menuId;
    public int mode;
    public long session;

    public DashboardMenuEvent(int menuId, int mode, long session) {
        this.menuId = menuId;
        this.mode = mode;
        this.session = session;
    }

    // A section's back (MoreMenuFragment.handleAction) in a more screen opened over the dashboard:
    // type 2 closes that more screen.
    public DashboardMenuEvent(int menuId, long session) {
        this(menuId, 0, session);
        type = 2;
    }

    public DashboardMenuEvent(int menuId, int mode) {
        this(menuId, mode, 0L);
    }
}
