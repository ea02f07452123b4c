// Stand-in for the lifecycle library's factory of SavedStateHandlesVM (renamed): makes an empty handles view model.
package unnamed;

public class HandlesViewModelFactory implements ModelFactory {
    @Override
    public StoreModel create(Class cls) {
        return new SavedStateHandlesVM();
    }
}
