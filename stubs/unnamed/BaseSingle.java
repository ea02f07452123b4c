// Stand-in for a renamed library class that the code names BaseSingle.
package unnamed;

public class BaseSingle {
}
