/*
 * Bundles a camera control listener with the executor it runs on and an enabled flag.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutorConfig {

  public final CameraControlListener callback;
  public final Executor executor;
  public final boolean enabled;

  public CallbackExecutorConfig(CameraControlListener callback, Executor executor,boolean enabled) {
    this.callback = callback;
    // getClass throws NullPointerException on a null executor, so construction fails at once;
    // callback is not checked.
    executor.getClass();
    this.executor = executor;
    this.enabled = enabled;
  }
}
