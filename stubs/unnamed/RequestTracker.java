// Stand-in for RequestTracker (renamed library class).
package unnamed;

public class RequestTracker {
}
