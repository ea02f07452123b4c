/*
 * Wraps a grouped result so that any listener registered through it reaches the delegate inside a
 * StateChangeHandler, and so that its attributes carry a health-producer flag. getOptions returns
 * the wrapped delegate itself. getSource builds a fresh attribute map on each call and leaves the
 * delegate's own map unchanged.
 */
package unnamed;

import java.util.IdentityHashMap;

/**
 * Forwarding wrapper that wraps state listeners passed to the delegate and marks its attributes
 * with a health producer flag.
 */
public final class HealthAwareDelegate extends ForwardingResultBase {

  public final GroupedResultBase delegate;
  public final HealthListener healthListener;

  public HealthAwareDelegate(GroupedResultBase delegate, HealthListener healthListener) {
    Checks2.checkNotNull(delegate, "delegate");
    this.delegate = delegate;
    Checks2.checkNotNull(healthListener, "healthListener");
    this.healthListener = healthListener;
  }

  @Override
  public final GroupedResultBase getOptions() {
    return delegate;
  }

  @Override
  public final void setCallback(HealthListener listener) {
    HealthListener realListener = listener;
    // The delegate only ever receives this handler. The handler holds both this wrapper and the
    // caller's listener.
    StateChangeHandler stateChangeHandler = new StateChangeHandler(this,
        realListener, (byte) 0);
    delegate.setCallback(stateChangeHandler);
  }

  @Override
  public final Resolver getSource() {
    IdentityHashMap data = delegate.getSource().data;
    // Sized one larger than the source to make room for the flag. IdentityHashMap compares keys by
    // reference, so lookups must use this same LoadBalancer constant instance.
    IdentityHashMap map = new IdentityHashMap<>(data.size() + 1);
    map.putAll(data);
    map.put(LoadBalancer.HAS_HEALTH_PRODUCER_LISTENER_KEY, Boolean.TRUE);
    return new Resolver(map);
  }
}
