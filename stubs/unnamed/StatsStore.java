// Stand-in for a renamed library class that the code names StatsStore.
package unnamed;

public class StatsStore {
}
