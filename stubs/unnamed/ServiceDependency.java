// Stand-in for a renamed library class that the code names ServiceDependency.
package unnamed;

public class ServiceDependency {
}
