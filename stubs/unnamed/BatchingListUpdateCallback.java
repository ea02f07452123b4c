// Stand-in for the support library's batching list update callback: merges runs of like events.
package unnamed;

public class BatchingListUpdateCallback implements ListUpdateListener {
    static final int NONE = 0, ADD = 1, REMOVE = 2, CHANGE = 3;

    final ListUpdateListener wrapped;
    int lastType = NONE;
    int lastPosition = -1;
    int lastCount = -1;
    Object lastPayload;

    public BatchingListUpdateCallback(ListUpdateListener wrapped) {
        this.wrapped = wrapped;
    }

    public void dispatchLastEvent() {
        if (lastType == NONE) {
            return;
        }
        if (lastType == ADD) {
            wrapped.onInserted(lastPosition, lastCount);
        } else if (lastType == REMOVE) {
            wrapped.onRemoved(lastPosition, lastCount);
        } else {
            wrapped.onChanged(lastPosition, lastCount, lastPayload);
        }
        lastPayload = null;
        lastType = NONE;
    }

    @Override
    public void onInserted(int position, int count) {
        if (lastType == ADD && position >= lastPosition && position <= lastPosition + lastCount) {
            lastCount += count;
            lastPosition = Math.min(position, lastPosition);
            return;
        }
        dispatchLastEvent();
        lastPosition = position;
        lastCount = count;
        lastType = ADD;
    }

    @Override
    public void onRemoved(int position, int count) {
        if (lastType == REMOVE && lastPosition >= position && lastPosition <= position + count) {
            lastCount += count;
            lastPosition = position;
            return;
        }
        dispatchLastEvent();
        lastPosition = position;
        lastCount = count;
        lastType = REMOVE;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        dispatchLastEvent();
        wrapped.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        if (lastType == CHANGE && !(position > lastPosition + lastCount || position + count < lastPosition || lastPayload != payload)) {
            int end = Math.max(lastPosition + lastCount, position + count);
            lastPosition = Math.min(position, lastPosition);
            lastCount = end - lastPosition;
            return;
        }
        dispatchLastEvent();
        lastPosition = position;
        lastCount = count;
        lastPayload = payload;
        lastType = CHANGE;
    }
}
