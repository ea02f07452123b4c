// Stand-in for the camera library's capture type of a use case config.
package unnamed;

public enum jr7 {
    STREAM_SHARING
}
