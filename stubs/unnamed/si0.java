// Stand-in for a renamed library class that the code names si0.
package unnamed;

public class si0 {
}
