/*
 * Mutable pair of a Handler and a HandlerListener, with no behaviour.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
  public HandlerListener listener;
  public Handler handler;
}
