// Stand-in for the reactive library's queue subscription: an upstream whose items the subscriber takes itself.
package unnamed;

public interface FusedQueue extends Subscription2 {
    Object poll();
}
