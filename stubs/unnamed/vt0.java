// Stand-in for a renamed library class that the code names vt0.
package unnamed;

public class vt0 {
}
