// Stand-in for a camera stream's id; the members the code calls are not written yet.
package unnamed;

public class StreamId {
}
