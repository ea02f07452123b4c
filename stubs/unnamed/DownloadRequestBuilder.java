// Stand-in for the download library's task builder (renamed): a url and the folder to download it into.
package unnamed;

public class DownloadRequestBuilder {
    public final String url;
    public final String folder;
    public boolean passIfAlreadyCompleted;

    public DownloadRequestBuilder(String url, String folder) {
        this.url = url;
        this.folder = folder;
    }

    /** Lets an already complete file count as done instead of downloading it again. */
    public final void start() {
        passIfAlreadyCompleted = true;
    }

    public final DownloadRequest build() {
        DownloadRequest request = new DownloadRequest(url, folder);
        request.passIfAlreadyCompleted = passIfAlreadyCompleted;
        return request;
    }
}
