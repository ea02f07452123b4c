// Stand-in for a renamed Play services / Firebase internal (CancellableWaiter); only the members the code calls.
package unnamed;

public class CancellableWaiter {
}
