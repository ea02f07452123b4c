// Stand-in for a renamed library class that the code names AppThreadPoolExecutor.
package unnamed;

public class AppThreadPoolExecutor {
}
