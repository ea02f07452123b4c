// Stand-in for the renamed library class AtomicHelper, with the members that its callers use.
package unnamed;

public class AtomicHelper {
}
