// Stand-in for a renamed library class that the code names StringType.
package unnamed;

public class StringType {
}
