// Stand-in for the renamed library class ResultNode, with the members that its callers use.
package unnamed;

public class ResultNode {
}
