// Stand-in for SectionCommand (renamed library class).
package unnamed;

public class SectionCommand {
}
