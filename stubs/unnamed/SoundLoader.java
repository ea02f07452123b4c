// Stand-in for the download library's task builder (another name of DownloadRequestBuilder), with
// the settings some callers give before building: resume, buffer sizes and connect timeout.
package unnamed;

public class SoundLoader extends DownloadRequestBuilder {
    public boolean keepPartial;
    public int readBufferSize = 4096;
    public int writeBufferSize = 16384;
    public int connectTimeout;

    public SoundLoader(String url, String folder) {
        super(url, folder);
    }

    // Lets an already complete file count as done instead of downloading it again.
    public final void prepare() {
        start();
    }
}
