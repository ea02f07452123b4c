// Stand-in for a renamed library class that the code names Sentinel.
package unnamed;

public class Sentinel {
}
