// Stand-in for a renamed library class that the code names qt5.
package unnamed;

public class qt5 {
}
