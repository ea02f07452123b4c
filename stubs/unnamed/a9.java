// Stand-in for the renamed library class a9, with the members that its callers use.
package unnamed;

public class a9 {
}
