// Stand-in for a renamed library class that the code names Command.
package unnamed;

public class Command {
}
