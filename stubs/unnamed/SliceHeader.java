// Stand-in for ExoPlayer's H.264 slice header data: whether it was read whole and is valid.
package unnamed;

public class SliceHeader {
    public boolean isComplete;
    public boolean isValid;
}
