// Stand-in for the renamed library class Message2, with the members that its callers use.
package unnamed;

public class Message2 {
}
