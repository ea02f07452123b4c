// Stand-in for the waiter node of the futures library's AbstractFuture: a thread blocked in get().
package unnamed;

public class Waiter2 {
    public volatile Thread thread;
    public volatile Waiter2 next;

    public Waiter2() {
        this.thread = Thread.currentThread();
    }
}
