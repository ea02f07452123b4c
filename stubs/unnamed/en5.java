// Stand-in for the renamed library class en5, with the members that its callers use.
package unnamed;

public class en5 {
}
