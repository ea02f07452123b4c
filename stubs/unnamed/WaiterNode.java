// Stand-in for the waiter node of the second copy of AbstractFuture; the same node as Waiter2.
package unnamed;

public class WaiterNode extends Waiter2 {
}
