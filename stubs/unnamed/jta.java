// Stand-in for the renamed library class jta, with the members that its callers use.
package unnamed;

public class jta {
}
