// Stand-in for the camera pipeline's image listener: told of each image frame that arrives.
package unnamed;

public interface MediaListener {
    void onEvent(ImageFrame frame);
}
