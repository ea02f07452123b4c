// Stand-in for the renamed library class SectionCommand, with the members that its callers use.
package unnamed;

public class SectionCommand {
}
