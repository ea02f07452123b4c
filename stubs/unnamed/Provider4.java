// Stand-in for the renamed dependency provider (javax.inject.Provider style); one of several names for ValueProvider.
package unnamed;

public interface Provider4 extends ValueProvider {
}
