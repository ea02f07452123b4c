// Stand-in for a renamed library class that the code names StringKey.
package unnamed;

public class StringKey {
}
