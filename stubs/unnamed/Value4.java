// Stand-in for a renamed library class that the code names Value4.
package unnamed;

public class Value4 {
}
