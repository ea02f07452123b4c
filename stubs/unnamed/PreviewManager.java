// Stand-in for Tag Manager's preview manager: whether a container is being previewed, and from where.
package unnamed;

public final class PreviewManager {
    private static PreviewManager instance;

    /** 0 none, 1 debug, 2 container preview. */
    public int mode;
    public String containerId;
    public String previewUrl;

    public static synchronized PreviewManager getInstance() {
        if (instance == null) {
            instance = new PreviewManager();
        }
        return instance;
    }
}
