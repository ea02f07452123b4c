// Stand-in for Play Core's AppUpdateManagerFactory: the manager gets the update service that never binds here.
package unnamed;

import android.content.Context;

public final class AppUpdateFactory {
    public static PlayCoreUpdateManager create(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new PlayCoreUpdateManager(new UpdateService(appContext), new InstallStateRegistry(), appContext);
    }
}
