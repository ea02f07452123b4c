// Stand-in for a merged renamed runnable of a channel's serial executor; the members the code calls are not written yet.
package unnamed;

public class StreamTask {
}
