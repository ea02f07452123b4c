/*
 * Handles each breadcrumb result by checking debug loggability for the FirebaseCrashlytics log
 * tag.
 */
package unnamed;

import android.util.Log;

public final class CrashlyticsLogChecker implements ResultCallback12 {

    @Override
    public final void onResult(BreadcrumbReceiver event) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
}
