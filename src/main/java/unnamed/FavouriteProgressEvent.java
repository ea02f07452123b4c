package unnamed;

/**
 * Event bus message about a download, named by key (e.g. "favourite_progress"): type (also read
 * as state) 1 done, 2 failed or stopped, 3 progress, with the percentage in progress (also read
 * as value).
 */
public class FavouriteProgressEvent {
    public final String key;
    public final int type;
    public final byte state;
    public int progress;
    public int value;

    public FavouriteProgressEvent(String key, int type) {
        this.key = key;
        this.type = type;
        this.state = (byte) type;
    }

    public FavouriteProgressEvent(String key, int type, int progress) {
        this(key, type);
        this.progress = progress;
        this.value = progress;
    }
}
