/*
 * Health and state listener whose behavior kind selects. Kind 0 forwards each update to the
 * subchannel listener and then to the owner's health listener. Kind 1 records the latest state and
 * forwards it only when not paused. Kind 2 handles health updates for an AddressShuffler, and any
 * other kind drives a PickFirstLoadBalancer's state and picker. The one-argument constructor sets
 * kind 2 and leaves subchannel null until the public field is set.
 */
package unnamed;

import java.util.logging.Level;

public final class StateChangeHandler implements HealthListener {
    public final byte kind;
    public final Object owner;
    public Object subchannel;

    public StateChangeHandler(AddressShuffler addressShuffler) {
        this.kind = (byte) 2;
        this.owner = addressShuffler;
    }

    public StateChangeHandler(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.owner = obj;
        this.subchannel = obj2;
    }

    @Override
    public final void onStateChange(ConnectivityInfo stateInfo) {
        AddressCursor cursor;
        byte b = this.kind;
        Object obj = this.owner;
        switch (b) {
            case 0:
                ((HealthListener) this.subchannel).onStateChange(stateInfo);
                ((HealthAwareDelegate) obj).healthListener.onStateChange(stateInfo);
                return;
            case 1:
                PausableListener pausableListener = (PausableListener) obj;
                pausableListener.lastState = stateInfo;
                // While paused the state is still stored in lastState but not forwarded.
                if (!pausableListener.paused) {
                    ((HealthListener) this.subchannel).onStateChange(stateInfo);
                    return;
                }
                return;
            case 2:
                AddressShuffler addressShuffler = (AddressShuffler) obj;
                cursor = addressShuffler.addressCursor;
                // Outside a petiole policy the update is logged at WARNING and ignored, leaving
                // the tracker's state unchanged.
                if (addressShuffler.notUnderPetiolePolicy) {
                    AddressShuffler.logger.log(Level.WARNING, "Ignoring health status {0} for subchannel {1} as this is not under a petiole policy", new Object[]{stateInfo, ((StateTracker) this.subchannel).helper});
                    return;
                } else {
                    AddressShuffler.logger.log(Level.FINE, "Received health status {0} for subchannel {1}", new Object[]{stateInfo, ((StateTracker) this.subchannel).helper});
                    ((StateTracker) this.subchannel).stateHolder = stateInfo;
                    // The tracker's stored state is updated on every accepted report, but
                    // updateHealthState runs only when the cursor has a current address and this
                    // subchannel is the one mapped to it.
                    if (cursor.hasCurrent() && this.subchannel == addressShuffler.subchannels.get(cursor.currentAddress())) {
                        addressShuffler.updateHealthState((StateTracker) this.subchannel);
                        return;
                    }
                    return;
                }
            default:
                PickFirstLoadBalancer balancer = (PickFirstLoadBalancer) obj;
                BalancerHelper helper = balancer.helper;
                GroupedResultBase subchannel = (GroupedResultBase) this.subchannel;
                ConnectivityState state = stateInfo.state;
                // SHUTDOWN updates are ignored entirely. TRANSIENT_FAILURE and IDLE first call
                // helper.refresh.
                if (state != ConnectivityState.SHUTDOWN) {
                    ConnectivityState connectivityState = ConnectivityState.TRANSIENT_FAILURE;
                    if (state == connectivityState || state == ConnectivityState.IDLE) {
                        helper.refresh();
                    }
                    // While the balancer sits in TRANSIENT_FAILURE, a CONNECTING update is dropped
                    // so the failure picker stays, and IDLE requests a new connection instead of
                    // publishing a picker.
                    if (balancer.currentState == connectivityState) {
                        if (state == ConnectivityState.CONNECTING) {
                            return;
                        }
                        if (state == ConnectivityState.IDLE) {
                            balancer.requestConnection();
                            return;
                        }
                    }
                    RequestFactory fixedResultPicker;
                    PickOutcome result;
                    // Chosen by enum ordinal: 0 builds a picker with the connecting status, 1 one
                    // returning this subchannel with OK, 2 one failing with the update's status,
                    // and 3 a RequestOncePicker. Any other ordinal is reported and leaves the
                    // state unchanged.
                    switch (state.ordinal()) {
                        case 0:
                            fixedResultPicker = new FixedResultPicker(PickFirstLoadBalancer.CONNECTING_STATUS_DESC);
                            break;
                        case 1:
                            Object empty = PickOutcome.EMPTY;
                            Preconditions4.checkNotNull(subchannel, "subchannel");
                            result = new PickOutcome(subchannel, OperationStatus.OK, false);
                            fixedResultPicker = new FixedResultPicker(result);
                            break;
                        case 2:
                            result = PickOutcome.withError(stateInfo.status);
                            fixedResultPicker = new FixedResultPicker(result);
                            break;
                        case 3:
                            fixedResultPicker = new RequestOncePicker(balancer);
                            break;
                        default:
                            StateErrors.reportUnsupported(state, "Unsupported state:");
                            return;
                    }
                    // Recorded before publishing so the TRANSIENT_FAILURE check above sees the
                    // latest published state on the next update.
                    balancer.currentState = state;
                    helper.updateState(state, fixedResultPicker);
                    return;
                }
                return;
        }
    }
}
