// Stand-in for the fields of the second copy of the futures library's AbstractFuture, which its
// atomic helpers swap under the future's lock: listeners (state), result (value) and waiters (head).
package unnamed;

public abstract class FutureState {
    public volatile ListenerNode state;
    public volatile Object value;
    public volatile WaiterNode head;
    public volatile Waiter waiters;
}
