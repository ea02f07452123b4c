// Stand-in for a renamed Play services / Firebase internal (DeferredWork); only the members the code calls.
package unnamed;

public class DeferredWork {
}
