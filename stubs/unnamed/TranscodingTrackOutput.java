// Stand-in for Media3's muxer track output; the members the code calls are not written yet.
package unnamed;

public class TranscodingTrackOutput {
}
