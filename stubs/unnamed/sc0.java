// Stand-in for a renamed library class that the code names sc0.
package unnamed;

public class sc0 {
}
