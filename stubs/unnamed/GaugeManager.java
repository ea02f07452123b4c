// Stand-in for a renamed Play services / Firebase internal (GaugeManager); only the members the code calls.
package unnamed;

public class GaugeManager {
}
