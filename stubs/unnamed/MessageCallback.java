// Stand-in for the renamed library class MessageCallback, with the members that its callers use.
package unnamed;

public class MessageCallback {
}
