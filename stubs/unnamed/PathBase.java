// Stand-in for a renamed library class that the code names PathBase.
package unnamed;

public class PathBase {
}
