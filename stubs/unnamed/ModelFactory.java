// Stand-in for the lifecycle library's ViewModelProvider.Factory: makes the view model of a class.
package unnamed;

public interface ModelFactory {
    StoreModel create(Class cls);

    default StoreModel createWithExtras(Class cls, Object extras) {
        return create(cls);
    }
}
