// Stand-in for InsertCommand (renamed library class).
package unnamed;

public class InsertCommand {
}
