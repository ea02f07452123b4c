// Stand-in for the preferences store of the data store library (renamed DataStoreImpl) as its suspending steps reach
// it: the entry point that runs a step's state machine again with the continuation that resumed it.
package unnamed;

public abstract class DataStoreImpl {
    public abstract Object execute(ContinuationBase continuation);
}
