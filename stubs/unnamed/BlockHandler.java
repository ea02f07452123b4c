// Stand-in for BlockHandler (renamed library class).
package unnamed;

public class BlockHandler {
}
