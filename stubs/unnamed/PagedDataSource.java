// Stand-in for the paging library's data source whose suspending load ContinuationState resumes.
package unnamed;

public abstract class PagedDataSource {
    public abstract Object load(Object params, int count, Object key, CoroutineContinuation continuation);
}
