// Stand-in for the network request queue (another name of sk1, the request queue, with nothing of its own).
package unnamed;

public class NetworkRequestQueue extends sk1 {
}
