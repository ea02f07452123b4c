// Stand-in for a renamed library class that the code names fy3.
package unnamed;

public class fy3 {
}
