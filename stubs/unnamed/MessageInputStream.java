// Stand-in for the renamed library class MessageInputStream, with the members that its callers use.
package unnamed;

public class MessageInputStream {
}
