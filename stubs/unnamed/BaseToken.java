// Stand-in for a renamed library class that the code names BaseToken.
package unnamed;

public class BaseToken {
}
