// Stand-in for the flow (chips) layout manager's forward finishing criteria (kind 13 of a merged class; RecordSource
// is another class): laying out forward is finished once the row starts at or past the end of its bounds.
package unnamed;

public final class ForwardRowCriteria implements ChainResult {
    public final byte kind;

    public ForwardRowCriteria(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(SourceRequest request) {
        return request.offset >= request.bounds.end();
    }
}
