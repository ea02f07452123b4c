package unnamed;

public class ResourceDownloadListener {
    public ResourceDownloadListener(ResourceTable p0, CompletionListener p1, int p2, int p3, int p4) {
    }
}
