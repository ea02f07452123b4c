// Stand-in for a renamed library class that the code names mu1.
package unnamed;

public class mu1 {
}
