// Stand-in for a renamed library class that the code names ThreadLocalProvider.
package unnamed;

public class ThreadLocalProvider {
}
