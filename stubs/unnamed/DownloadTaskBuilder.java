// Another name of the download library's task builder (SoundLoader): a url and the folder to download it into.
package unnamed;

public class DownloadTaskBuilder extends SoundLoader {
    public DownloadTaskBuilder(String url, String folder) {
        super(url, folder);
    }
}
