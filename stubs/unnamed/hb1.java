// Stand-in for a renamed library class that the code names hb1.
package unnamed;

public class hb1 {
}
