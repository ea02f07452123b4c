// Stand-in for a renamed library class that the code names p22.
package unnamed;

public class p22 {
}
