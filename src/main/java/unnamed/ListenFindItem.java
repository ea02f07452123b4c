package unnamed;

import java.io.Serializable;

/**
 * One choice tile of the rules listen games: the spelling shown (text), the media it plays
 * (0 for a made-up wrong spelling) and whether it can still be picked.
 */
public class ListenFindItem implements Serializable {
    public final int mediaId;
    // the name the listen-and-find game reads the media id by
    public final int id;
    public final String text;
    public boolean enabled = true;

    public ListenFindItem(int mediaId, String text) {
        this.mediaId = mediaId;
        this.text = text;
        this.id = mediaId;
    }

    public ListenFindItem(int mediaId, String text, boolean enabled) {
        this(mediaId, text);
        this.enabled = enabled;
    }
}
