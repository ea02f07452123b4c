/*
 * Adapts a Runnable to Android's spatializer state listener. Both enabled and availability changes
 * run the same callback, and the new state value is ignored.
 */
package unnamed;

import android.media.Spatializer;

public final class RunnableSpatializerListener
    implements Spatializer.OnSpatializerStateChangedListener {

  public final Runnable callback;

  public RunnableSpatializerListener(Runnable callback) {
    this.callback = callback;
  }

  public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
    callback.run();
  }

  @Override
  public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
    callback.run();
  }
}
