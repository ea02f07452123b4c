// Stand-in for the renamed library class im3, with the members that its callers use.
package unnamed;

public class im3 {
}
