// Stand-in for the Facebook SDK's app events logger (AppEventsLogger): made for the context and app id; with no
// network here nothing is sent.
package unnamed;

import android.content.Context;

public final class EventClient {
    public final Context context;
    public final String applicationId;

    public EventClient(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }
}
