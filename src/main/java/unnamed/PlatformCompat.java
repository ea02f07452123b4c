/*
 * Wraps single Android framework calls in static helpers, each of which passes a fixed mode, flag
 * or null argument.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;

/**
 * Thin wrappers around platform API methods that only newer Android versions provide.
 */
public abstract class PlatformCompat {

   public static ActivityOptions withBackgroundStartIfVisible(ActivityOptions options) {
      // The mode is passed as a raw int: this helper uses 3 and the next uses 1.
      return options.setPendingIntentBackgroundActivityStartMode(3);
   }

   public static ActivityOptions withBackgroundStartAllowed(ActivityOptions options) {
      return options.setPendingIntentBackgroundActivityStartMode(1);
   }

   public static BroadcastOptions withShareIdentity(BroadcastOptions options) {
      return options.setShareIdentityEnabled(true);
   }

   public static void sendBroadcastCompat(Context context, Intent intent, Bundle options) {
      // A null receiver permission means receivers need no permission to get the broadcast; the
      // options bundle is passed through unchanged.
      context.sendBroadcast(intent, null, options);
   }

   public static void setSurfaceLifecycleDefault(SurfaceView surfaceView) {
      // Sets the surface lifecycle with the raw int 2.
      surfaceView.setSurfaceLifecycle(2);
   }
}
