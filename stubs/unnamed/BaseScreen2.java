// Stand-in for a renamed library class that the code names BaseScreen2.
package unnamed;

public class BaseScreen2 {
}
