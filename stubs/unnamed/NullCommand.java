// Stand-in for NullCommand (renamed library class).
package unnamed;

public class NullCommand {
}
