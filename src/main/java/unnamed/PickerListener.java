/*
 * Works on a DashboardFragment held in the host's secondary field. A refresh starts a
 * FavoritesSyncTask. A result either posts progress or clears the saved progress and posts a
 * dashboard event. A dismiss may reset the dashboard state. Every callback does nothing while the
 * fragment has no context.
 */
package unnamed;

public final class PickerListener implements PickerCallback {
    public final TaggedHolder2 host;

    /**
     * The type argument is ignored.
     */
    public PickerListener(TaggedHolder2 fragment, int type) {
        this.host = fragment;
    }

    @Override
    public final void onRefresh(int i) {
        DashboardFragment fragment = (DashboardFragment) this.host.secondary;
        if (fragment.getContext() != null) {
            new FavoritesSyncTask(fragment.getContext()).execute(new String[0]);
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(int i, int i2, boolean z) {
        DashboardFragment fragment = (DashboardFragment) this.host.secondary;
        if (fragment.getContext() != null) {
            // When z is true, a ProgressEvent with i2 is posted. When false, the app's saved
            // progress is cleared and a DashboardEvent with code 101 is posted for fragment.appId.
            if (z) {
                AppEventBus.getInstance().post(new ProgressEvent(i2, false));
            } else {
                AppPreferences.clearAppProgress(fragment.getContext(), fragment.appId);
                AppEventBus.getInstance().post(new DashboardEvent(fragment.appId, 101));
            }
        }
    }

    @Override
    public final void onDismiss(int i, int i2) {
        DashboardFragment fragment = (DashboardFragment) this.host.secondary;
        // Runs only when the fragment has no items and one of these holds: the course changed, i2
        // is 2 or 3, or i2 is 1 while data is not synced. Because && binds tighter than ||, the
        // sync check applies only to i2 == 1.
        if (fragment.getContext() != null && fragment.items.isEmpty()
                && (fragment.languageId != AppUtils.getCurrentCourseCode(fragment.getContext()) || i2 == 2 || i2 == 3 || i2 == 1 && !AppUtils.isDataSynced(fragment.getContext()))) {
            fragment.dashDataState = 0;
            EventHelper.postEvent(3, 101, AppEventBus.getInstance());
        }
    }
}
