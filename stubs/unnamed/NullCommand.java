// Stand-in for the renamed library class NullCommand, with the members that its callers use.
package unnamed;

public class NullCommand {
}
