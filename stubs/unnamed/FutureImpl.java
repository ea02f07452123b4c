// Stand-in for the settable future of the futures library: a future that its producer completes
// with set() or setException().
package unnamed;

public class FutureImpl extends ConcurrentState {
}
