// Stand-in for the client a timeout tracker reports to.
package unnamed;

public interface TrackerClient {
}
