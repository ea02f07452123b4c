// Stand-in for the renamed dependency provider (javax.inject.Provider style); one of several names for ValueProvider,
// and an InstanceProvider.
package unnamed;

public interface ListenerBase extends InstanceProvider, Supplier2 {
}
