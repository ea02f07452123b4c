/*
 * Wraps a ChatCallback so that results reach it only while cancelled is false and a delegate
 * exists. Otherwise a success is logged as a message and an error goes to CallbackLog.logError.
 */
package unnamed;

public final class GuardedCallback extends ChatCallback {
   public final ChatCallback delegate;
   public boolean cancelled;

   public GuardedCallback(ChatCallback delegate) {
      this.delegate = delegate;
      this.cancelled = false;
   }

   @Override
   public final void onSuccess(Object result) {
      if (!this.cancelled) {
         ChatCallback callback = this.delegate;
         if (callback != null) {
            callback.onSuccess(result);
            // Returning here skips the fallback logging, which runs only when the result was not
            // forwarded.
            return;
         }
      }

      CallbackLog.logMessage("Operation was a success but callback is null or was cancelled");
   }

   @Override
   public final void onError(CallbackError error) {
      if (!this.cancelled) {
         ChatCallback callback = this.delegate;
         if (callback != null) {
            callback.onError(error);
            return;
         }
      }

      CallbackLog.logError(error);
   }
}
