/*
 * Each pick returns the same "requesting connection" outcome. Only the first pick also schedules a
 * kind 2 MultiActionRunnable on the balancer's synchronization context.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Picker that asks the owner for a connection on the first pick only.
public final class RequestOncePicker extends RequestFactory {
  public final PickFirstLoadBalancer owner;
  public final AtomicBoolean requested;

  public RequestOncePicker(PickFirstLoadBalancer owner) {
    this.owner = owner;
    this.requested = new AtomicBoolean(false);
  }

  @Override
  public PickOutcome createResult(RequestKey args) {
    // compareAndSet lets only one caller win, even when picks run at the same time.
    if (requested.compareAndSet(false, true)) {
      PickFirstLoadBalancer balancer = this.owner;
      balancer.helper.getSynchronizationContext().execute(new MultiActionRunnable(balancer, (byte) 2));
    }
    return PickOutcome.withMessage("pick_first: requesting connection");
  }
}
