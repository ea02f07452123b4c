// Stand-in for the renamed dependency provider under another name (javax.inject.Provider style): one value on demand.
package unnamed;

public interface Supplier2 extends ValueProvider {
}
