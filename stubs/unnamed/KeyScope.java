// Stand-in for a renamed library class that the code names KeyScope.
package unnamed;

public class KeyScope {
}
