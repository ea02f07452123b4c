// Stand-in for the renamed library class hn3, with the members that its callers use.
package unnamed;

public class hn3 {
}
