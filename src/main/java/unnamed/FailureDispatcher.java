/*
 * Turns a failed task into a call on one of two credential-provider failure handlers, chosen by a
 * type byte fixed at construction. Both handlers receive the same cancellation signal, executor,
 * result callback and exception.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public final class FailureDispatcher implements OnFailureListener {
   public final byte dispatchType;
   public final CancellationSignal signal;
   public final Executor executor;
   public final ResultCallback9 callback;

   public FailureDispatcher(CancellationSignal signal, Executor executor, ResultCallback9 callback, byte dispatchType) {
      this.dispatchType = dispatchType;
      this.signal = signal;
      this.executor = executor;
      this.callback = callback;
   }

   @Override
   public final void onFailure(Exception error) {
      byte type = this.dispatchType;
      ResultCallback9 resultCallback = this.callback;
      Executor exec = this.executor;
      CancellationSignal cancelSignal = this.signal;
      // Type 0 goes to the restore-credential controller's handler. Every other byte value, not
      // just 1, falls through to the provider implementation's handler.
      switch (type) {
         case 0:
            CredentialProviderGetRestoreCredentialController.$r8$lambda$tO6y8ElnBXVfZNoZjI_XJpiQLZI(cancelSignal, exec, resultCallback, error);
            return;
         default:
            CredentialProviderPlayServicesImpl.$r8$lambda$Z8tlc7Lp2cNhbHTy0dCxp0FF7rQ(cancelSignal, exec, resultCallback, error);
            return;
      }
   }
}
