// Stand-in for a renamed library class that the code names KeyBytes.
package unnamed;

public class KeyBytes {
}
