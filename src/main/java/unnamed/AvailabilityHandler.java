/*
 * Handles message code 1 by checking the value availability.c returns for the application context
 * and SigninUtils.requiredVersion, and for codes 1, 2, 3 or 9 it shows a notification carrying a
 * resolution intent. Every other message code returns at once.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends BitmapResultHandler {
    public final ApiAvailability availability;
    public final Context appContext;

    public AvailabilityHandler(ApiAvailability availability, Context context) {
        // Uses the calling thread's looper when there is one and falls back to the main looper, so
        // construction works on threads without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 2);
        this.availability = availability;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            int length = String.valueOf(what).length();
            StringBuilder builder = new StringBuilder(length + 39);
            return;
        }
        int version = SigninUtils.requiredVersion;
        int status = this.availability.c(this.appContext, version);
        AtomicBoolean flag = ApiConstants.enabled;
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = this.availability.getResolutionIntent(status, this.appContext, "n");
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent. A null
            // resolution intent is passed on as a null PendingIntent.
            this.availability.showNotification(this.appContext, status, intent == null ? null : PendingIntent.getActivity(this.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}
