// Stand-in for the lifecycle library's ViewModel (renamed): cleared when its store drops it.
package unnamed;

public abstract class StoreModel {
    public boolean cleared;

    public void onCleared() {
    }

    public final void clear() {
        cleared = true;
        onCleared();
    }
}
