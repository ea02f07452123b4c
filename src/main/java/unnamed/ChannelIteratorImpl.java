/*
 * Iterates over a segmented channel for one receiver. awaitHasNext claims the next receive index
 * from the shared RECEIVERS counter, maps it to a segment and a cell, and asks updateCellReceive
 * for that cell's element, moving to later indices when a cell fails. If no element is ready, it
 * suspends with this object as the cell's waiter, and invokeOnCancellation forwards cancellation
 * to the pending continuation. The element or close marker found is kept in state, and takeNext
 * hands it out and resets state, so each takeNext must follow an awaitHasNext.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIteratorImpl implements Waiter {

    public final ChannelCore channel;

    /**
     * Set only while a receive is pending on a cell with this iterator as waiter, and cleared once
     * an element or a close result is delivered.
     */
    public CancellableContinuationImpl continuation;

    /**
     * Holds NO_RECEIVE_RESULT when nothing is buffered, CHANNEL_CLOSED after a close was seen, or
     * else the received element waiting for takeNext.
     */
    public Object state;

    public ChannelIteratorImpl(ChannelCore channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_RECEIVE_RESULT;
    }

    @Override
    public final void invokeOnCancellation(SlotSegment segment, int index) {
        // Does nothing when no receive is pending, since there is then no continuation to attach
        // the cell to.
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl != null) {
            cancellableContinuationImpl.invokeOnCancellation(segment, index);
        }
    }

    // Returns true when an element was received, false when the channel is closed, or suspends.
    public final Object awaitHasNext(ContinuationBase continuationBase) {
        try {
            Object state = this.state;
            Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            boolean hasNext = true;
            // An element already buffered by an earlier call is not consumed again: the method
            // returns true without claiming a new cell until takeNext clears state.
            if (state == noResult || state == ChannelSymbols.CHANNEL_CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = ChannelCore.RECEIVE_SEGMENT;
                ChannelCore channel = this.channel;
                // The starting segment is read once, and the loop carries the last segment it
                // reached forward as the starting point for findSegment.
                ChannelSegment segment = (ChannelSegment) segmentUpdater.get(channel);
                while (true) {
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelSymbols.CHANNEL_CLOSED;
                        // With no cause the close is normal and the method reports false; with a
                        // cause that cause is thrown to the caller instead.
                        Throwable closeCause = channel.getCloseCause();
                        if (closeCause != null) {
                            int recoveryMode = StackRecovery.RECOVERY_MODE;
                            throw closeCause;
                        }
                        hasNext = false;
                        break;
                    }
                    // getAndIncrement gives this receiver its own index, and a claimed index is
                    // never reused, even when its cell fails. With a segment size of 32, index 70
                    // lands in segment 70 / 32 = 2, cell 70 % 32 = 6.
                    long index = ChannelCore.RECEIVERS.getAndIncrement(channel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cellIndex = (int) (index % segmentSize);
                    ChannelSegment currentSegment;
                    if (segment.id != segmentId) {
                        currentSegment = channel.findSegment(segmentId, segment);
                        // A null segment means this index cannot be served, so the loop claims a
                        // fresh index instead.
                        if (currentSegment == null) {
                            continue;
                        }
                    } else {
                        currentSegment = segment;
                    }
                    // The first try passes no waiter, so the channel cannot park this iterator
                    // here and instead answers SUSPEND_NO_WAITER when the cell has nothing yet.
                    Object result = channel.updateCellReceive(currentSegment, cellIndex, index, null);
                    Symbol suspend = ChannelSymbols.SUSPEND;
                    ContinuationHandler cancellationHandler = null;
                    if (result != suspend) {
                        Symbol failed = ChannelSymbols.FAILED;
                        if (result == failed) {
                            // The previous-segment link is cleaned only when a sender has also
                            // reached this index; either way the loop goes on with the next index
                            // from this segment.
                            if (index < channel.getSendersCount()) {
                                currentSegment.cleanPrev();
                            }
                            segment = currentSegment;
                            continue;
                        }
                        if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                            ChannelCore suspendChannel = this.channel;
                            // A cancellable continuation is built from the intercepted caller
                            // before the cell is retried, so the channel has something to resume.
                            CancellableContinuationImpl continuation = CompletionUtils.getOrCreateCancellable(ContinuationIntrinsics.intercepted(continuationBase));
                            suspended: {
                                try {
                                    // Stored before the retry because the cell may resume this
                                    // waiter at once, which reads this.continuation.
                                    this.continuation = continuation;
                                    // The same cell is tried again, now with this iterator as the
                                    // waiter.
                                    Object suspendResult = suspendChannel.updateCellReceive(currentSegment, cellIndex, index, this);
                                    ElementHandler onUndeliveredElement = suspendChannel.onUndeliveredElement;
                                    if (suspendResult == suspend) {
                                        // The cell accepted the waiter, so the segment and cell
                                        // are attached to the continuation for cleanup if it is
                                        // cancelled.
                                        invokeOnCancellation(currentSegment, cellIndex);
                                    } else {
                                        Boolean resumeValue;
                                        if (suspendResult == failed) {
                                            if (index < suspendChannel.getSendersCount()) {
                                                currentSegment.cleanPrev();
                                            }
                                            // Retry on further cells with this iterator as the waiter.
                                            ChannelSegment retrySegment = (ChannelSegment) ChannelCore.RECEIVE_SEGMENT.get(suspendChannel);
                                            while (true) {
                                                // On close the pending continuation is taken out and
                                                // resumed directly: with false for a normal close,
                                                // or with a FailureResult holding the cause.
                                                if (suspendChannel.isClosedForReceive()) {
                                                    CancellableContinuationImpl waiting = this.continuation;
                                                    this.continuation = null;
                                                    this.state = ChannelSymbols.CHANNEL_CLOSED;
                                                    Throwable closeCause = channel.getCloseCause();
                                                    if (closeCause == null) {
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break suspended;
                                                    }
                                                    waiting.resumeWith(new FailureResult(closeCause));
                                                    break suspended;
                                                }
                                                // Same index-to-cell mapping as the first loop, but
                                                // every try now registers this iterator as the
                                                // waiter.
                                                long retryIndex = ChannelCore.RECEIVERS.getAndIncrement(suspendChannel);
                                                long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                long retrySegmentId = retryIndex / retrySegmentSize;
                                                int retryCellIndex = (int) (retryIndex % retrySegmentSize);
                                                if (retrySegment.id != retrySegmentId) {
                                                    ChannelSegment foundSegment = suspendChannel.findSegment(retrySegmentId, retrySegment);
                                                    if (foundSegment == null) {
                                                        continue;
                                                    }
                                                    retrySegment = foundSegment;
                                                }
                                                Object retryResult = suspendChannel.updateCellReceive(retrySegment, retryCellIndex, retryIndex, this);
                                                if (retryResult == ChannelSymbols.SUSPEND) {
                                                    invokeOnCancellation(retrySegment, retryCellIndex);
                                                    break suspended;
                                                }
                                                if (retryResult == ChannelSymbols.FAILED) {
                                                    if (retryIndex < suspendChannel.getSendersCount()) {
                                                        retrySegment.cleanPrev();
                                                    }
                                                    continue;
                                                }
                                                // A try that passed a waiter is not expected to
                                                // report SUSPEND_NO_WAITER, so that answer is raised
                                                // as an error.
                                                if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // An element was found: it is buffered for takeNext
                                                // and the continuation is cleared before being
                                                // resumed with true.
                                                retrySegment.cleanPrev();
                                                this.state = retryResult;
                                                this.continuation = null;
                                                resumeValue = Boolean.TRUE;
                                                if (onUndeliveredElement != null) {
                                                    // When the channel has an onUndeliveredElement
                                                    // handler, the element is paired with it and passed
                                                    // along with the resume.
                                                    cancellationHandler = new ContinuationHandler(onUndeliveredElement, retryResult);
                                                }
                                                break;
                                            }
                                        } else {
                                            currentSegment.cleanPrev();
                                            this.state = suspendResult;
                                            this.continuation = null;
                                            resumeValue = Boolean.TRUE;
                                            if (onUndeliveredElement != null) {
                                                cancellationHandler = new ContinuationHandler(onUndeliveredElement, suspendResult);
                                            }
                                        }
                                        // Reached only after an element was found; the close and
                                        // suspend paths leave through the labelled block and skip
                                        // this resume.
                                        continuation.resume(resumeValue, cancellationHandler);
                                    }
                                } catch (Throwable error) {
                                    // On any error the claimed continuation is released before the
                                    // error is rethrown.
                                    continuation.releaseClaimed();
                                    throw error;
                                }
                            }
                            // Covers both outcomes: the value already set by a resume above, or a
                            // receive still pending on the cell.
                            return continuation.getResult();
                        }
                        // Element received without suspending; it is buffered in state and hasNext
                        // stays true.
                        currentSegment.cleanPrev();
                        this.state = result;
                        break;
                    }
                    // With a null waiter the cell should not answer SUSPEND, so this path is
                    // reported as a failure.
                    Logger2.fail("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable undeclared) {
            // Checked throwables, such as a close cause, leave unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    public final Object takeNext() {
        try {
            Object obj = this.state;
            Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            // Reading a buffered value resets state, so a second takeNext without another
            // awaitHasNext fails.
            if (obj != noResult) {
                this.state = noResult;
                if (obj != ChannelSymbols.CHANNEL_CLOSED) {
                    return obj;
                }
                // A closed marker turns into the channel's receive exception rather than an
                // element.
                Throwable receiveException = this.channel.getReceiveException();
                int recoveryMode = StackRecovery.RECOVERY_MODE;
                throw receiveException;
            }
            // Nothing was buffered, meaning awaitHasNext was not called first.
            Logger2.fail("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
