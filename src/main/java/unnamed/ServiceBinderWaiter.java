/*
 * Lets a caller block until a service binding resolves. Connecting stores the binder and releases
 * the latch, while a null binding releases it and leaves binder null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class ServiceBinderWaiter implements ServiceConnection {
  /**
   * Starts at 1, so one connect or null-binding call opens it; later calls leave it at 0.
   */
  public final CountDownLatch connectedLatch = new CountDownLatch(1);
  public IBinder binder;

  @Override
  public void onNullBinding(ComponentName name) {
    name.getClass();
    this.connectedLatch.countDown();
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    name.getClass();
    binder.getClass();
    this.binder = binder;
    this.connectedLatch.countDown();
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Disconnecting neither clears binder nor touches the latch.
    name.getClass();
  }
}
