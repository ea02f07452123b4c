// Stand-in for the lazy value providers (Dagger's Provider / Firebase's Provider) of the merged handlers. Its users give
// the value under different method names, so nothing is called through this type.
package unnamed;

public interface ValueSupplier {
}
