// Stand-in for the renamed library class qb3, with the members that its callers use.
package unnamed;

public class qb3 {
}
