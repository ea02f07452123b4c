// Stand-in for a renamed library class that the code names ServiceConfig.
package unnamed;

public class ServiceConfig {
}
