// Stand-in for a renamed library class that the code names TrackingEntry.
package unnamed;

public class TrackingEntry {
}
