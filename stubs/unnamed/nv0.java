// Stand-in for a renamed library class that the code names nv0.
package unnamed;

public class nv0 {
}
