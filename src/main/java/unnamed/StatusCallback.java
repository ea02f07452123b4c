/*
 * Base class for API callbacks tagged with a kind byte. Failures reach subclasses as Status
 * values.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallback {
   public final byte kind;

   public StatusCallback(int i) {
      this.kind = (byte) i;
   }

   /**
    * Turns a RemoteException into status code 19 with the message "SimpleName: localized message".
    * For example, a DeadObjectException with message "x" gives "DeadObjectException: x".
    */
   public static Status fromRemoteException(RemoteException re) {
      StringBuilder statusMessage = new StringBuilder(re.getClass().getSimpleName()).append(": ").append(re.getLocalizedMessage());
      return new Status(19, statusMessage.toString());
   }

   /** A failed connection to the service: the callback hears it as the status it gives. */
   public void onValueReceived(ConnectionResult result) {
      // Carries over the failure's status code and resolution, with no message.
      onResult(new Status(result.statusCode, null, result.resolution));
   }

   public abstract void onResult(Status status);
   public abstract void onError(RuntimeException e);
   public abstract void onComplete(PendingRequestHolder holder, boolean success);
   public abstract void send(ApiCallbackManager manager) throws DeadObjectException;
}
