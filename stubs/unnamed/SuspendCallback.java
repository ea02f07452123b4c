// Stand-in for the renamed continuation that a suspending load (SuspendContinuation8's) completes.
package unnamed;

public interface SuspendCallback extends Continuation2 {
}
