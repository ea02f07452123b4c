package unnamed;

public final class ContinuationCollector implements ProxyManager {
    public final Continuation[] results;
    public final IntHolder counter;

    public ContinuationCollector(Continuation[] continuationArr, IntHolder intHolder) {
        this.results = continuationArr;
        this.counter = intHolder;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Unit unit = (Unit) obj;
        ContinuationItem cc = (ContinuationItem) continuation;

        if (unit != null) {
            if (cc != null) {
                int i = this.counter.value;
                this.counter.value = i + 1;
                this.results[i] = cc;
                return Unit.INSTANCE;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
