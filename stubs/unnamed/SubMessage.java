// Stand-in for the renamed library class SubMessage, with the members that its callers use.
package unnamed;

public class SubMessage {
}
