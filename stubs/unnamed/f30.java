// Stand-in for the renamed library class f30, with the members that its callers use.
package unnamed;

public class f30 {
}
