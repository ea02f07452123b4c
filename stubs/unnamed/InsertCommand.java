// Stand-in for the renamed library class InsertCommand, with the members that its callers use.
package unnamed;

public class InsertCommand {
}
