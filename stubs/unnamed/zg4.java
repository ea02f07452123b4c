// Stand-in for the renamed library class zg4, with the members that its callers use.
package unnamed;

public class zg4 {
}
