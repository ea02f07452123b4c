// Stand-in for the renamed library class ch5, with the members that its callers use.
package unnamed;

public class ch5 {
}
