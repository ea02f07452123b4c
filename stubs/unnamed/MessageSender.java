// Stand-in for the renamed library class MessageSender, with the members that its callers use.
package unnamed;

public class MessageSender {
}
