// Stand-in for a stream bound to a camera frame; the members the code calls are not written yet.
package unnamed;

public class StreamBinding {
}
