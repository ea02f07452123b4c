// Stand-in for the renamed library class AdapterObserver, with the members that its callers use.
package unnamed;

public class AdapterObserver {
}
