package unnamed;

/** Follows the download of the alphabet's sounds for the resource table that started it (its owner). */
public class SoundDownloadListener {
    public final ResourceTable owner;

    public SoundDownloadListener(ResourceTable owner) {
        this.owner = owner;
    }
}
