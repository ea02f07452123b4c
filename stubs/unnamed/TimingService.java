// Stand-in for the renamed timing service: the clock it measures with.
package unnamed;

public class TimingService {
    public Object clock;

    public Object getClock() {
        return clock;
    }
}
