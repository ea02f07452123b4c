// Stand-in for the renamed owner of a paged suspending load that ContinuationState resumes; its entry point runs the
// load's state machine again with the continuation that resumed it.
package unnamed;

public interface PagedDataSource {
    Object load(Object argument, int page, Object key, ContinuationState continuation);
}
