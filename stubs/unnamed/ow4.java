// Stand-in for the renamed library class ow4, with the members that its callers use.
package unnamed;

public class ow4 {
}
