// Stand-in for the image capture pipeline's safe image closer: told (listener) when its image is closed.
package unnamed;

public class ImageReleaser {
    public Object listener;
}
