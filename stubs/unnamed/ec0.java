// Stand-in for the renamed library class ec0, with the members that its callers use.
package unnamed;

public class ec0 {
}
