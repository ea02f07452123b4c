/*
 * Sums counts into predicate; add latches needsUnlock to true once any positive count arrives and
 * never clears it.
 */
package unnamed;

public final class CallCounter {
    public PlaybackState owner;
    public byte hasResult;
    public boolean needsUnlock;
    public int predicate;
    public boolean signum;

    public CallCounter(PlaybackState parent) {
        this.owner = parent;
    }

    public final void add(int count) {
        this.needsUnlock |= count > 0;
        this.predicate += count;
    }
}
