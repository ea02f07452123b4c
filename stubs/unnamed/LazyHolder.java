// Stand-in for a renamed library class that the code names LazyHolder.
package unnamed;

public class LazyHolder {
}
