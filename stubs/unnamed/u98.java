// Stand-in for a renamed library class that the code names u98.
package unnamed;

public class u98 {
}
