package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh listener by kind. Kind 15: pulling the dashboard down builds its topics again
 * from the course's data; the refresh circle goes away at once, since the dashboard shows its own
 * loading state.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object owner;
    public final SwipeRefreshLayout layout;
    public final byte kind;

    public RefreshListener(Object owner, SwipeRefreshLayout layout, byte kind) {
        this.owner = owner;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        layout.setRefreshing(false);
        if (kind == 15) {
            ((DashboardFragment) owner).loadDashboard();
        }
    }
}
