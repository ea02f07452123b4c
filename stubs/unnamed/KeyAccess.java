// Stand-in for a renamed library class that the code names KeyAccess.
package unnamed;

public class KeyAccess {
}
