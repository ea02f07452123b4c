// Stand-in for a renamed library class that the code names Listener2.
package unnamed;

public class Listener2 {
}
