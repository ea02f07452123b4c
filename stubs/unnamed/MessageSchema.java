// Stand-in for the renamed library class MessageSchema, with the members that its callers use.
package unnamed;

public class MessageSchema {
}
