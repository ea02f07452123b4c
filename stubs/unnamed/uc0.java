// Stand-in for a renamed library class that the code names uc0.
package unnamed;

public class uc0 {
}
