/*
 * Collects continuations into a caller-supplied array, using a shared counter as the index of the
 * next free slot.
 */
package unnamed;

public final class ContinuationCollector implements ProxyManager {
    public final Continuation[] results;
    public final IntHolder counter;

    public ContinuationCollector(Continuation[] continuationArr, IntHolder intHolder) {
        this.results = continuationArr;
        this.counter = intHolder;
    }

    /**
     * Both arguments must be non-null, or a NullPointerException is thrown. The counter is
     * advanced before the store, so a full array still bumps it before
     * ArrayIndexOutOfBoundsException; counter 2 with a two-slot array leaves it at 3.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        KotlinUnit unit = (KotlinUnit) obj;
        Continuation cc = (Continuation) continuation;

        if (unit != null) {
            if (cc != null) {
                int i = this.counter.value;
                this.counter.value = i + 1;
                this.results[i] = cc;
                return KotlinUnit.INSTANCE;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }
}
