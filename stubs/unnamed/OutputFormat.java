// Stand-in for the camera library's output format of a use case (a plain holder here: the app opens no camera);
// DEFAULT is the one a use case's default options name.
package unnamed;

public final class OutputFormat {
    public static final OutputFormat DEFAULT = new OutputFormat();
}
