// Stand-in for a renamed library class that the code names ta5.
package unnamed;

public class ta5 {
}
