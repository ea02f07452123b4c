// Stand-in for a renamed library class that the code names n81.
package unnamed;

public class n81 {
}
