/*
 * When run, stops device-orientation listening and then ends a background handler thread. Either
 * reference may be null, in which case that step is skipped.
 */
package unnamed;

import android.os.HandlerThread;

public final class ShutdownTask implements Runnable {
  public final byte type;
  public final DeviceOrientationListener orientationListener;
  public final HandlerThread thread;

  public ShutdownTask(DeviceOrientationListener orientationListener, HandlerThread thread, byte type) {
    this.type = type;
    this.orientationListener = orientationListener;
    this.thread = thread;
  }

  @Override
  public final void run() {
    byte type = this.type;
    HandlerThread thread = this.thread;
    DeviceOrientationListener listener = this.orientationListener;
    // Both type branches disable the listener before quitting the thread; quitSafely lets messages
    // already due finish before the looper stops.
    switch (type) {
      case 0:
        if (listener != null) {
          listener.disable();
        }

        if (thread != null) {
          thread.quitSafely();
          return;
        }
        break;
      default:
        if (listener != null) {
          listener.disable();
        }

        if (thread != null) {
          thread.quitSafely();
        }
    }
  }
}
