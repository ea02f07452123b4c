// Stand-in for a renamed library class that the code names y77.
package unnamed;

public class y77 {
}
