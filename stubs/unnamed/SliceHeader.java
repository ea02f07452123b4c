// Stand-in for ExoPlayer's H.264 slice header data; the members the code calls are not written yet.
package unnamed;

public class SliceHeader {
}
