/*
 * When a task completes, builds the database path v1/users/<uid>/is/cs/<childIndex> and attaches a
 * MultiTaskHandler that holds this listener. The uid comes from the owner's weakly held Context
 * and the stored account. The completed task itself is not read.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

public final class ProgressSyncListener implements OnCompleteListener {
   public final LanguageNotifier owner;
   public final int childIndex;
   public final boolean enabled;
   public final DatabaseFactory database;
   public final AccountUser context;

   public ProgressSyncListener(LanguageNotifier owner, int childIndex, int isNonImplicit, DatabaseFactory database, AccountUser context) {
      this.owner = owner;
      this.childIndex = childIndex;
      // The int flag becomes a boolean: any non-zero value, such as 1, means true.
      this.enabled = isNonImplicit != 0;
      this.database = database;
      this.context = context;
   }

   @Override
   public final void onComplete(Task task) {
      MultiTaskHandler handler;
      handler = new MultiTaskHandler(this, (byte)5);
      DatabaseFactory database = this.database;
      // The WeakReference yields null once its Context has been collected, and that null is then
      // passed to getUserUid.
      database
         .getReference("v1")
         .child("users")
         .child(AppUtils.getUserUid((Context) ((WeakReference) this.owner.contextRef).get(), this.context))
         .child("is")
         .child("cs")
         .child(String.valueOf(this.childIndex))
         .attachListener(handler);
   }
}
