// Stand-in for the lifecycle library's saved state handle as its provider sees it: the provider that saves the
// handle's state into a bundle.
package unnamed;

public class HandleEntry {
    public StateProvider provider;
}
