// Stand-in for ExoPlayer's SampleStream: the stream a renderer reads samples from; the members the code calls are not written yet.
package unnamed;

public class SampleStream {
}
