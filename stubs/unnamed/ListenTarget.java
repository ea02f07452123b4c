// Stand-in for the Realtime Database's view of one query at a sync point: the query and the event registrations
// listening to it. With no server, a view raises no data events; removing registrations on an error cancels them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenTarget {
    public final QuerySpec query;
    public final ArrayList<EventRegistration> registrations = new ArrayList<>();

    public ListenTarget(QuerySpec query) {
        this.query = query;
    }

    /** Removes the registration, or all of them when it is null; with an error the removed ones are returned as cancelled. */
    public List removeEventRegistration(EventRegistration registration, SyncError error) {
        ArrayList removed = new ArrayList();
        if (registration == null) {
            removed.addAll(registrations);
            registrations.clear();
        } else if (registrations.remove(registration)) {
            removed.add(registration);
        }
        return error != null ? removed : new ArrayList();
    }
}
