// Stand-in for the renamed library class r97, with the members that its callers use.
package unnamed;

public class r97 {
}
