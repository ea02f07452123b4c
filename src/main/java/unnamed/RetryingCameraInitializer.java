/*
 * Camera initialization policy built in one of two modes that decides whether a failed attempt is
 * retried. Mode 1 holds a CameraInitState and forwards both the duration and each attempt's
 * verdict to it. Mode 0 wraps a mode-1 instance and reads the inner state through two casts. When
 * that inner state stops retrying, mode 0 can turn the outcome into a clean finish if the failure
 * reports available cameras.
 */
package unnamed;

public final class RetryingCameraInitializer implements CameraInitTask {
   public final byte mode;
   public final CameraInitTask delegate;

   public RetryingCameraInitializer(byte mode, long timeoutMillis) {
      this.mode = mode;
      switch(mode) {
      case 1:
         this.delegate = new CameraInitState(timeoutMillis, new TimeoutProvider(timeoutMillis));
         return;
      default:
         // Mode 0 nests a mode-1 instance, so the case-0 branches below reach the CameraInitState
         // two levels down.
         this.delegate = new RetryingCameraInitializer((byte)1, timeoutMillis);
         return;
      }
   }

   @Override
   public final long getDuration() {
      byte currentMode = this.mode;
      CameraInitTask currentDelegate = this.delegate;
      switch(currentMode) {
      case 0:
         return ((CameraInitState)((RetryingCameraInitializer)currentDelegate).delegate).timeoutMillis;
      default:
         return ((CameraInitState)currentDelegate).timeoutMillis;
      }
   }

   @Override
   public final InitResult evaluateAttempt(InitContext attempt) {
      byte currentMode = this.mode;
      CameraInitTask currentDelegate = this.delegate;
      switch(currentMode) {
      case 0:
         // A retry from the inner state passes through as RETRY; only an exhausted retry budget
         // reaches the checks below.
         if (!((CameraInitState)((RetryingCameraInitializer)currentDelegate).delegate).evaluateAttempt(attempt).shouldRetry) {
            Throwable cause = attempt.cause;
            if (cause instanceof CameraRetryException) {
               // Logged whenever retries run out with this cause, even when the count turns out to
               // be zero and NO_RETRY follows.
               AppLog.log("CameraX", "The device might underreport the amount of the cameras. Finish the initialize task since we are already reaching the maximum number of retries.");
               // For example, a count of 2 yields FINISH_WITHOUT_ERROR, while a count of 0 falls
               // through to NO_RETRY.
               if (((CameraRetryException)cause).availableCameraCount > 0) {
                  return InitResult.FINISH_WITHOUT_ERROR;
               }
            }

            return InitResult.NO_RETRY;
         }

         return InitResult.RETRY;
      default:
         return ((CameraInitState)currentDelegate).evaluateAttempt(attempt);
      }
   }
}
