// Stand-in for the renamed library class CommandHost, with the members that its callers use.
package unnamed;

public class CommandHost {
}
