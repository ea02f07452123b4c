// Stand-in for a renamed library interface that the code names FuseableSubscription.
package unnamed;

public interface FuseableSubscription {
}
