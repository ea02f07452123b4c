// Stand-in for a renamed library class that the code names sv0.
package unnamed;

public class sv0 {
}
