// Stand-in for the network request queue (another name of RequestQueue with nothing of its own).
package unnamed;

public class NetworkRequestQueue extends RequestQueue {
}
