// Stand-in for a renamed library class that the code names Arguments.
package unnamed;

public class Arguments {
}
