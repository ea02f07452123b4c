// Stand-in for a renamed library class that the code names StatsOwner.
package unnamed;

public class StatsOwner {
}
