/*
 * Function that cancels the held future without interrupting it and returns KotlinUnit.INSTANCE.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureCanceller extends LambdaBase implements Function {
  public final byte mode;

  public final PendingFuture future;

  public FutureCanceller(PendingFuture pendingFuture, byte b) {
    super(1);
    this.mode = b;
    this.future = pendingFuture;
  }

  @Override
  public final Object invoke(Object obj) {
    byte b = this.mode;
    KotlinUnit unit = KotlinUnit.INSTANCE;
    // PendingFuture must be a Future for this cast. In every mode the argument is cast to
    // Throwable, so any non-Throwable argument throws ClassCastException.
    Future future = (Future) this.future;
    switch (b) {
      case 0:
        {
          Throwable cause = (Throwable) obj;
          future.cancel(false);
          break;
        }
      default:
        {
          Throwable cause = (Throwable) obj;
          future.cancel(false);
        }
    }
    return unit;
  }
}
