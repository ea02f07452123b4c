/*
 * A picker that schedules a connection request for the subchannel on its first pick. Every pick,
 * including the first, returns a "requesting connection" outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PickFirstPicker extends RequestFactory {
    public final AddressShuffler helper;
    public final AtomicBoolean requested;
    public final AddressShuffler subchannel;

    public PickFirstPicker(AddressShuffler addressShuffler, AddressShuffler addressShuffler2) {
        this.helper = addressShuffler;
        this.requested = new AtomicBoolean(false);
        this.subchannel = addressShuffler2;
    }

    @Override // unnamed.RequestFactory
    public final PickOutcome createResult(RequestKey requestKey) {
        // compareAndSet lets only one caller schedule the request, even with concurrent picks;
        // later calls skip straight to the return.
        if (this.requested.compareAndSet(false, true)) {
            // Action 1 runs on the helper's executor rather than on the picking thread.
            this.helper.channelHelper.getExecutor().execute(new MultiActionRunnable(this.subchannel, (byte) 1));
        }
        return PickOutcome.withMessage("pick_first: requesting connection");
    }
}
