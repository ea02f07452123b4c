// Stand-in for the lifecycle library's HasDefaultViewModelProviderFactory (renamed): an owner that gives the creation
// extras its view models are made with.
package unnamed;

public interface HasDefaultViewModelProviderFactory {
    EntryMap getDefaultViewModelCreationExtras();
}
