/*
 * Success callback for an asynchronous task. It hands the resulting TimestampInfo, together with
 * the context and file reference captured at construction, to TutorialHelper.refreshTutorialFile.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TutorialSuccessListener implements OnSuccessListener {
   public final Context context;
   public final FileReference callback;
   public final TutorialHelper handler;
   public final byte mode;

   public TutorialSuccessListener(TutorialHelper handler, Context context, FileReference callback, byte mode) {
      this.mode = mode;
      this.handler = handler;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void onSuccess(Object result) {
      byte mode = this.mode;
      FileReference callback = this.callback;
      Context context = this.context;
      TutorialHelper handler = this.handler;
      // Mode 0 passes the native language code, converted to text, as the last argument; every
      // other mode passes the fixed string "tutorials".
      switch (mode) {
         case 0:
            handler.refreshTutorialFile(context, callback, (TimestampInfo)result, String.valueOf(AppPreferences.getNativeLanguageCode(context)));
            return;
         default:
            handler.refreshTutorialFile(context, callback, (TimestampInfo)result, "tutorials");
            return;
      }
   }
}
