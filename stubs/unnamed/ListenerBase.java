// Stand-in for the renamed dependency provider (javax.inject.Provider style); one of several names for ValueProvider,
// an InstanceProvider, and the lazy value (Firebase's Provider) that a component holder keeps.
package unnamed;

public interface ListenerBase extends InstanceProvider, Supplier2, LazyValue {
}
