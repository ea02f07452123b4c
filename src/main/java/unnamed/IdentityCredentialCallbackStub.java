/*
 * Binder callback stub that holds a task completion source and a kind byte, and attaches itself
 * under the identity credential callbacks interface descriptor.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IdentityCredentialCallbackStub extends RpcStub implements IInterface {
   public final byte kind;
   public final TaskCompletionSource taskSource;

   public IdentityCredentialCallbackStub(TaskCompletionSource source, byte kind) {
      super((byte)5);
      this.kind = kind;
      this.taskSource = source;
      this.attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
   }
}
