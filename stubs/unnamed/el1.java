// Stand-in for the renamed library class el1, with the members that its callers use.
package unnamed;

public class el1 {
}
