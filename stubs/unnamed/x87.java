// Stand-in for the renamed library class x87, with the members that its callers use.
package unnamed;

public class x87 {
}
