// Stand-in for a renamed library class that the code names loa.
package unnamed;

public class loa {
}
