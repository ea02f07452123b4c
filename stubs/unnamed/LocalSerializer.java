// Stand-in for the renamed library class LocalSerializer, with the members that its callers use.
package unnamed;

public class LocalSerializer {
}
