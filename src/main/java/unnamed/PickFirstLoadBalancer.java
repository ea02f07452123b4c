/*
 * Balances over one subchannel that receives the whole resolved address list. The first non-empty
 * resolution creates it, attaches a state callback, reports CONNECTING with a fixed picker and
 * calls reset() on it. Later resolutions only hand the new list to that subchannel. An empty list
 * or a resolution error calls start() on any subchannel, drops it, and reports TRANSIENT_FAILURE.
 * currentState holds the last state this class reported.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class PickFirstLoadBalancer extends LoadBalancer {
    /**
     * Shared picker description reported while the first subchannel connects.
     */
    public static final PickOutcome CONNECTING_STATUS_DESC = PickOutcome.withDescription("pick_first: attempting to connect");
    public ConnectivityState currentState = ConnectivityState.IDLE;
    public final ChannelController helper;
    public GroupedResultBase subchannel;

    public PickFirstLoadBalancer(ChannelController channelController) {
        this.helper = channelController;
    }

    @Override // unnamed.LoadBalancer
    public final OperationStatus acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        List list = resolvedAddresses.addresses;
        // An empty list goes through the resolution-error path, so any subchannel is dropped, and
        // the same status is returned to the caller.
        if (list.isEmpty()) {
            OperationStatus withDescription = OperationStatus.UNAVAILABLE.withDescription("NameResolver returned no usable address. addrs=" + list + ", attrs=" + resolvedAddresses.attributes);
            handleNameResolutionError(withDescription);
            return withDescription;
        }
        Object obj = resolvedAddresses.config;
        // Shuffling happens only when config is a BooleanWrapper holding true. Null, false or any
        // other config keeps the resolver's order.
        if (obj instanceof BooleanWrapper) {
            Boolean bool = ((BooleanWrapper) obj).value;
            if (bool != null && bool.booleanValue()) {
                list = AddressShuffler.shuffle(list, new Random());
            }
        }
        GroupedResultBase groupedResultBase = this.subchannel;
        if (groupedResultBase == null) {
            AddressTable addressTable = new AddressTable();
            addressTable.config = Resolver.EMPTY;
            addressTable.table = AddressTable.EMPTY_TABLE;
            addressTable.setAddresses(list);
            AnimationCallback2 animationCallback2 = new AnimationCallback2(addressTable.addresses, addressTable.config, addressTable.table);
            ChannelController channelController = this.helper;
            GroupedResultBase createSubchannel = channelController.createSubchannel(animationCallback2);
            // The state callback is attached before the subchannel is stored and before reset(),
            // so state changes from that call reach this balancer.
            createSubchannel.setCallback(new StateChangeHandler(this, createSubchannel, (byte) 3));
            this.subchannel = createSubchannel;
            ConnectivityState connectivityState = ConnectivityState.CONNECTING;
            FixedResultPicker fixedResultPicker = new FixedResultPicker(CONNECTING_STATUS_DESC);
            // CONNECTING is recorded and published before reset() is called on the new subchannel.
            this.currentState = connectivityState;
            channelController.updateBalancingState(connectivityState, fixedResultPicker);
            createSubchannel.reset();
        } else {
            // An existing subchannel takes the new list with no state report from here.
            groupedResultBase.setGroups(list);
        }
        return OperationStatus.OK;
    }

    @Override // unnamed.LoadBalancer
    public final void handleNameResolutionError(OperationStatus operationStatus) {
        GroupedResultBase groupedResultBase = this.subchannel;
        if (groupedResultBase != null) {
            groupedResultBase.start();
            // Clearing the field makes the next non-empty resolution build a fresh subchannel.
            this.subchannel = null;
        }
        FixedResultPicker fixedResultPicker = new FixedResultPicker(PickOutcome.fromOperationStatus(operationStatus));
        ConnectivityState connectivityState = ConnectivityState.TRANSIENT_FAILURE;
        this.currentState = connectivityState;
        this.helper.updateBalancingState(connectivityState, fixedResultPicker);
    }

    @Override // unnamed.LoadBalancer
    public final void requestConnection() {
        GroupedResultBase groupedResultBase = this.subchannel;
        // Without a subchannel this does nothing, because one is only created by
        // acceptResolvedAddresses.
        if (groupedResultBase != null) {
            groupedResultBase.reset();
        }
    }

    @Override // unnamed.LoadBalancer
    public final void shutdown() {
        GroupedResultBase groupedResultBase = this.subchannel;
        if (groupedResultBase != null) {
            groupedResultBase.start();
        }
    }
}
