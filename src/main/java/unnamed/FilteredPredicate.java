/*
 * Wraps another ChainResult's match test, chosen by mode: modes 0 and 1 use the delegate's answer
 * alone. Any other mode also accepts requests whose id is listed in the ScheduleKey stored in
 * extra.
 */
package unnamed;

public final class FilteredPredicate extends AlignmentBase {

    public final byte mode;
    public Object extra;

    public FilteredPredicate(ChainResult chainResult, byte mode) {
        super(chainResult, (byte) 14);
        this.mode = mode;
    }

    @Override
    public final boolean matches(SourceRequest request) {
        switch (this.mode) {
            case 0:
                return ((ChainResult) this.delegate).matches(request);
            case 1:
                return ((ChainResult) this.delegate).matches(request);
            default: {
                // extra must hold a ScheduleKey before this mode is used; the id lookup runs even
                // when the delegate already matches.
                boolean contains = ((ScheduleKey) this.extra).ids.contains(request.id);
                return ((ChainResult) this.delegate).matches(request) || contains;
            }
        }
    }
}
