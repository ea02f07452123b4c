/*
 * Failure callback that, for any exception and any type byte, calls the owner's
 * checkMigrationStreak with the stored context, retry flag and callback.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

public final class StorageFailureListener implements OnFailureListener {
  public final byte type;

  public final boolean retry;

  public final FetchCallback callback;

  public final StreakManager owner;
  public final Context context;


  public StorageFailureListener(StreakManager core, Context context, boolean retry, FetchCallback callback, byte actionId){
    this.type = actionId;
    this.owner = core;
    this.context = context;
    this.retry = retry;
    this.callback = callback;
  }


  @Override
  public final void onFailure(Exception e) {
    // All three branches make the same call, so type does not change the outcome and e is never
    // read.
    switch (type){
      case 0: {
        owner.checkMigrationStreak(context, retry, callback);
        break;
      }
      case 1: {
        owner.checkMigrationStreak(context, retry, callback);
        break;
      }
      default: {
        owner.checkMigrationStreak(context, retry, callback);
        break;
      }
    }
  }
}
