/*
 * A deferred action for a dashboard controller. On run it clears dashboard tab 3, posts a
 * DashboardEvent and refreshes the controller, then may start a notification thread for the stored
 * id.
 */
package unnamed;

public final class DelayedNotifyTask implements PendingAction {
    public final int notificationId;
    public final DashboardController owner;

    public DelayedNotifyTask(DashboardController dashboardController, int i) {
        this.owner = dashboardController;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        DashboardController controller = this.owner;
        BaseActivity.clearDashTab(controller.activity, 3);
        EventBus.getDefault().post(new DashboardEvent(3, 101));
        controller.refresh();
        PrefsHelper prefsHelper = new PrefsHelper((byte) 5);
        HostActivity activity = controller.activity;
        // The notification step is skipped when the activity is no longer alive or
        // PrefsHelper.shouldNotify declines, but the clear, the event and the refresh have already
        // happened by then.
        if (AppUtils.isActivityAlive(activity)) {
            int id = this.notificationId;
            if (PrefsHelper.shouldNotify(id, activity, 2)) {
                new NotifyThread(prefsHelper, id, 2, activity).start();
            }
        }
    }
}
