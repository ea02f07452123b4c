// Stand-in for the session data a SessionDataProvider makes: the app context and the storage sizer it measures with.
package unnamed;

import android.content.Context;

public final class SessionObject {
    public final Context context;
    public final StorageSizer sizer;

    public SessionObject(Context context, StorageSizer sizer) {
        this.context = context;
        this.sizer = sizer;
    }
}
