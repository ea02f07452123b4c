// Stand-in for a renamed Play services / Firebase internal (SavedStateRegistryOwner); only the members the code calls.
package unnamed;

public class SavedStateRegistryOwner {
    public Object getLifecycle() {
        return null;
    }
    public Object getSavedStateRegistry() {
        return null;
    }
}
