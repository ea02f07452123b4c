package unnamed;

public class SoundDownloadListener {
}
