// Stand-in for a renamed Play services / Firebase internal (ProviderObserver); only the members the code calls.
package unnamed;

public class ProviderObserver {
    public SavedStateHandlesProvider savedStateHandlesProvider;
    public byte kind;

    public ProviderObserver(SavedStateHandlesProvider savedStateHandlesProvider, byte kind) {
        this.savedStateHandlesProvider = savedStateHandlesProvider;
        this.kind = kind;
    }
}
