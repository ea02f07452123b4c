// Stand-in for the renamed library class RetryFlagsImpl, with the members that its callers use.
package unnamed;

public class RetryFlagsImpl {
}
