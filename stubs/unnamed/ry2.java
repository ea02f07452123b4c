// Stand-in for a renamed library class that the code names ry2.
package unnamed;

public class ry2 {
}
