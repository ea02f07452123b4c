/*
 * Filter that adds itself to the request's filter list, then accepts only if the wrapped
 * Restorable accepts and count has reached threshold.
 */
package unnamed;

public final class CountingFilter extends AlignmentBase {

    public int count;
    public final byte threshold;

    public CountingFilter(Restorable restorable, int threshold) {
        super(restorable, (byte)0xA);
        this.threshold = (byte)threshold;
    }

    @Override
    public final boolean accept(SourceRequest state) {
        state.filters.add(this);
        return ((Restorable)this.target).accept(state) && this.count >= this.threshold;
    }
}
