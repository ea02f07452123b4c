// Stand-in for a renamed Play services / Firebase internal (HasDefaultViewModelProviderFactory); only the members the code calls.
package unnamed;

public class HasDefaultViewModelProviderFactory {
    public Object getDefaultViewModelCreationExtras() {
        return null;
    }
}
