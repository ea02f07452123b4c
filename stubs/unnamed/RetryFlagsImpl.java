// Stand-in for RetryFlagsImpl (renamed library class).
package unnamed;

public class RetryFlagsImpl {
}
