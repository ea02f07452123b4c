package unnamed;

/** A spelling choice of the listen-and-fill game; shown by the same tiles as ListenFindItem. */
public final class SpellChoice extends ListenFindItem {
    public SpellChoice(int mediaId, String text) {
        super(mediaId, text);
    }
}
