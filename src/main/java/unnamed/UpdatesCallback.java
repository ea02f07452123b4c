package unnamed;

import com.norvotix.activities.MainActivity;

import java.util.Map;

import zendesk.support.RequestProvider;
import zendesk.support.RequestUpdates;

/**
 * The support requests with new answers: the first one becomes the dashboard's pending ticket,
 * with its count of new comments; none clears it.
 */
public final class UpdatesCallback implements RequestProvider.UpdatesListener {
    public final MainActivity activity;

    public UpdatesCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(RequestUpdates updates) {
        if (updates == null || !updates.hasUpdatedRequests()) {
            activity.pendingTicketAction = -1;
            activity.pendingTicketId = null;
            return;
        }
        for (Map.Entry<String, Integer> entry : updates.getRequestUpdates().entrySet()) {
            if (activity.pendingTicketId == null) {
                activity.pendingTicketId = entry.getKey();
                activity.pendingTicketAction = entry.getValue() != null ? entry.getValue() : 0;
            }
        }
    }
}
