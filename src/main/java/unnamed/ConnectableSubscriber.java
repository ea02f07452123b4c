/*
 * Shares one upstream among subscribers through a SubjectState kept in an AtomicReference.
 * subscribeActual passes each subscriber to source. subscribe makes sure a live SubjectState
 * exists and subscribes that state to upstream at most once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConnectableSubscriber extends EventStream {
  public final AtomicReference currentState;
  public final EventStream upstream;
  public final SubscribeSource source;
  public final int bufferSize;

  public ConnectableSubscriber(SubscribeSource conn, EventStream obs, AtomicReference current, int bufferSize) {
    this.source = conn;
    this.upstream = obs;
    this.currentState = current;
    this.bufferSize = bufferSize;
  }

  @Override
  public final void subscribeActual(Emitter2 observer) {
    source.subscribe(observer);
  }

  /**
   * A missing or disposed state is replaced with a fresh one by compareAndSet. If another thread
   * changed the reference first, the loop rereads it and uses that thread's state instead.
   */
  public final void subscribe() {
    SubjectState curr;
    while (true) {
      SubjectState u = (SubjectState) currentState.get();
      if (u == null || u.isDisposed()) {
        SubjectState next = new SubjectState(currentState, bufferSize);
        if (!currentState.compareAndSet(u, next)) {
          continue;
        }
        u = next;
      }
      curr = u;
      break;
    }

    AtomicBoolean shouldConnect = curr.shouldConnect;
    // The plain get skips the compareAndSet when already connected. The compareAndSet then lets
    // only one caller per state reach upstream.
    boolean doConnect = !shouldConnect.get() && shouldConnect.compareAndSet(false, true);
    if (!doConnect) return;

    upstream.subscribeObserver(curr);
  }
}
