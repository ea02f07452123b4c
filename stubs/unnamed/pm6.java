// Stand-in for a renamed library class that the code names pm6.
package unnamed;

public class pm6 {
}
