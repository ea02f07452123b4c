// Stand-in for a renamed library class that the code names Downstream.
package unnamed;

public class Downstream {
}
