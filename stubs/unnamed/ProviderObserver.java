// Stand-in for a renamed Play services / Firebase internal (ProviderObserver); only the members the code calls.
package unnamed;

public class ProviderObserver {
}
