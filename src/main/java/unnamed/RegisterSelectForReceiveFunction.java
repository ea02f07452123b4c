/*
 * Registers a select clause for receiving on a SegmentChannel. It claims receive slots by
 * atomically incrementing the channel counter and finds the segment holding each slot. It then
 * lets the channel process that cell and records the outcome in the FieldSetter passed as the
 * second argument.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectForReceiveFunction extends ListEntryBase implements TripleFunction {
    public static final RegisterSelectForReceiveFunction INSTANCE = new RegisterSelectForReceiveFunction(3, SegmentChannel.class, "registerSelectForReceive", "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SegmentChannel channel = (SegmentChannel) obj;
        FieldSetter fieldSetter = (FieldSetter) obj2;
        AtomicLongFieldUpdater atomicLongFieldUpdater = SegmentChannel.headUpdater;
        channel.getClass();
        BufferSegment currentSegment = (BufferSegment) UnsafeHolder.unsafe.getObjectVolatile(channel, SegmentChannel.stateOffset);
        while (true) {
            if (channel.isClosed()) {
                fieldSetter.result = SelectConstants.CLOSED_MARK;
            } else {
                long andIncrement = SegmentChannel.counterUpdater.getAndIncrement(channel);
                long segmentSize = SelectConstants.SEGMENT_SIZE;
                // The slot number is split into a segment id and an index; with a segment size of
                // 32, slot 70 would be segment 2, index 6.
                long j = andIncrement / segmentSize;
                int i = (int) (andIncrement % segmentSize);
                BufferSegment segment;
                if (currentSegment.id != j) {
                    segment = channel.findSegment(j, currentSegment);
                    // When no segment is found, the loop claims a fresh slot.
                    if (segment == null) {
                        continue;
                    }
                } else {
                    segment = currentSegment;
                }
                Object result = channel.processSegment(segment, i, andIncrement, fieldSetter);
                // RETRY_MARK records the segment and index in the FieldSetter and returns.
                if (result == SelectConstants.RETRY_MARK) {
                    if (fieldSetter == null) {
                        fieldSetter = null;
                    }
                    if (fieldSetter != null) {
                        fieldSetter.segment = segment;
                        fieldSetter.index = i;
                    }
                } else {
                    // SUSPEND_MARK moves on to a new slot from this segment, cleaning the segment
                    // first if the slot is already behind the head.
                    if (result == SelectConstants.SUSPEND_MARK) {
                        if (andIncrement < channel.currentHead()) {
                            segment.cleanup();
                        }
                        currentSegment = segment;
                        continue;
                    }
                    // FAILED_MARK is the only outcome that returns null instead of Unit.
                    if (result == SelectConstants.FAILED_MARK) {
                        Logger2.warn("unexpected");
                        return null;
                    }
                    // Any other result is a received value: the segment is cleaned and the value
                    // is stored as the select result.
                    segment.cleanup();
                    fieldSetter.result = result;
                }
            }
            return UnitResult.INSTANCE;
        }
    }

    public RegisterSelectForReceiveFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
