// Stand-in for the renamed library class r15, with the members that its callers use.
package unnamed;

public class r15 {
}
