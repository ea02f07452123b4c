// Stand-in for the media library's splice null command: a section that carries no command.
package unnamed;

public class NullCommand extends SectionCommand {
}
