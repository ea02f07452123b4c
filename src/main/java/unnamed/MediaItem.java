package unnamed;

/** One game of a lesson sequence: the game type (its MediaID plus 100) and how many words it takes. */
public class MediaItem {
    public int type;
    public int count;

    public MediaItem(int type, int count) {
        this.type = type;
        this.count = count;
    }
}
