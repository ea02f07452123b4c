// Stand-in for the chips layout manager's row limit criteria: a layouter is finished once it holds limit items,
// or earlier when the wrapped criteria says so.
package unnamed;

public final class LimitedRecordSource implements ChainResult {
    public final int limit;
    public final ChainResult criteria;

    public LimitedRecordSource(int limit, ChainResult criteria) {
        this.limit = limit;
        this.criteria = criteria;
    }

    @Override
    public boolean matches(SourceRequest request) {
        return request.itemCount >= limit || criteria.matches(request);
    }
}
