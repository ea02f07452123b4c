// The app's shrunk helpers that post dashboard events on a bus handle. Every handle (AppEventBus,
// EventDispatcher, ...) reaches the one default greenrobot EventBus, so events go there.
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class EventHelper {

    public static void post(int appId, int type, Object bus) {
        EventBus.getDefault().post(new DashboardEvent(appId, type));
    }

    // A refresh of the course's dashboard.
    public static void postCode(int appId, Object bus) {
        EventBus.getDefault().post(new DashboardEvent(appId));
    }
}
