// Stand-in for Play Core's in-app update service client. The update service lives in the Play Store,
// which this build never binds, so it has no connector and every request fails with
// API_NOT_AVAILABLE (-9).
package unnamed;

import android.content.Context;

public class UpdateService {

    public static final PlayLogger LOGGER = new PlayLogger("AppUpdateService");
    public static final PlayLogger logger = LOGGER;

    public final Context context;
    public final String packageName;
    public final ServiceConnector connector = null;
    public final ServiceBinder service = null;

    public UpdateService(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
