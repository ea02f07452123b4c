// Stand-in for RequestQueueHolder (renamed library class).
package unnamed;

public class RequestQueueHolder {
}
