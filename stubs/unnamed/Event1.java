// Stand-in for a renamed library class that the code names Event1.
package unnamed;

public class Event1 {
}
