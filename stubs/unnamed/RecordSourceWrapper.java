// Stand-in for the chips layout manager's criteria decorator: the row is finished when the wrapped criteria says so
// or when the added criteria (decorator) does. The kind tells which side set it (0 filter, 1 local filter, 2 mapper).
package unnamed;

public final class RecordSourceWrapper implements ChainResult {
    public final ChainResult records;
    public final byte kind;
    public ChainResult decorator;

    public RecordSourceWrapper(ChainResult records, byte kind) {
        this.records = records;
        this.kind = kind;
    }

    @Override
    public boolean matches(SourceRequest request) {
        if (records.matches(request)) {
            return true;
        }
        return decorator != null && decorator.matches(request);
    }
}
