// Stand-in for a renamed Play services / Firebase internal (DelegatingObserver); only the members the code calls.
package unnamed;

public class DelegatingObserver {
}
