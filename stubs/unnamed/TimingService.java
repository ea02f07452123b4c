// Stand-in for a renamed library class that the code names TimingService.
package unnamed;

public class TimingService {
}
