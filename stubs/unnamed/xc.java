// Stand-in for a renamed library class that the code names xc.
package unnamed;

public class xc {
}
