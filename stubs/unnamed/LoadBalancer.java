// Stand-in for LoadBalancer (renamed library class).
package unnamed;

public class LoadBalancer {
}
