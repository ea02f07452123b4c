/*
 * Builds one capture frame with a distinct id taken from a shared sequence. For each stream key in
 * the config that has a matching binding in the given set, it creates one FrameStream per output
 * config of that binding. All of one stream's FrameStream objects share a counter set to its
 * output count. The frame starts as STARTED, or as STREAM_RESULTS_COMPLETE when no FrameStream was
 * created. sharedState counts the distinct stream ids among them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Frame {

    public static final AtomicSequence idCounter = AtomicFactory.sequence();

    public final long startTime;
    public final long duration;
    public final FrameHandle holder;
    public final AtomicValue state;
    public final ArrayList streams;
    public final ArrayList pending;
    public final ArrayList active;
    public final AtomicCounter sharedState;
    public final CopyOnWriteArrayList listeners;
    public final long id;

    public Frame(CaptureConfig captureConfig, long startTime, long duration, LinkedHashSet streams) {
        // Calling getClass on a null config throws NullPointerException before any field is
        // assigned.
        captureConfig.getClass();

        this.startTime = startTime;
        this.duration = duration;
        // Each construction increments the shared sequence, so every frame gets a different id.
        this.id = AtomicSequence.UPDATER.incrementAndGet(idCounter);
        this.holder = new FrameHandle(this);

        ArrayList bindingList = new ArrayList();
        ArrayList pendingList = new ArrayList();
        ArrayList activeList = new ArrayList();
        for (Object entry : captureConfig.getStreamMap().keySet()) {
            StreamId id = (StreamId) entry;
            int key = id.value;

            StreamBinding target = null;
            // Linear search in which the first binding whose streamId equals the key wins; config
            // keys with no binding add nothing.
            for (Object candidate : streams) {
                if (((StreamBinding) candidate).streamId == key) {
                    target = (StreamBinding) candidate;
                    break;
                }
            }

            if (target != null) {
                ArrayList attachments = target.outputs;
                // One counter per stream, started at that stream's output count and shared by all
                // of its FrameStream objects.
                AtomicCounter state = AtomicFactory.counter(attachments.size());
                for (int idx = 0; idx < attachments.size(); idx++) {
                    Object blob = attachments.get(idx);
                    blob.getClass();
                    OutputConfig holder = (OutputConfig) blob;
                    int index = ((OutputConfig) attachments.get(idx)).id;
                    FrameStream link = new FrameStream(this, key, index, state);
                    bindingList.add(link);
                    activeList.add(link);
                }
            }
        }

        this.streams = bindingList;
        this.pending = pendingList;
        this.active = activeList;
        this.state = AtomicFactory.create(activeList.isEmpty() ? FrameState.STREAM_RESULTS_COMPLETE : FrameState.STARTED);

        ArrayList refs = new ArrayList(ListSizeUtils.collectionSizeOrDefault(activeList, 10));
        for (Object token : activeList) {
            FrameStream link = (FrameStream) token;
            int num = link.streamId;
            refs.add(new StreamId(num));
        }

        // Going through a set removes duplicate stream ids. Example: two outputs on stream 5 and
        // one on stream 7 give three FrameStreams but a count of 2.
        this.sharedState = AtomicFactory.counter(CollectionUtils3.toList(CollectionHelpers.toSet(refs)).size());
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final String toString() {
        return "Frame-" + ExceptionFactory.concat("FrameId(value=", this.id, ")")
                + "(" + this.startTime + "@" + this.duration + ")";
    }
}
