// Stand-in for the media player's renamed track selector that the player builder's supplier (ServiceFactory3) makes
// for an activity: it keeps the activity's context; nothing here selects tracks with it.
package unnamed;

import android.content.Context;

public class FormatHolder {
    public final Context context;

    public FormatHolder(Context context) {
        this.context = context;
    }
}
