// Stand-in for the renamed owner of a stats report and its logger.
package unnamed;

public class StatsOwner {
    public MultiTypeHolder4 logger;
}
