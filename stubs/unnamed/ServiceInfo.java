// Stand-in for a renamed library class that the code names ServiceInfo.
package unnamed;

public class ServiceInfo {
}
