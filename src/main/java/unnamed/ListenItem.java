package unnamed;

/**
 * One choice of the listen-and-choose game: the word or phrase (its id, image and texts in both
 * languages) and whether its wrong-answer animation is still to play.
 */
public final class ListenItem {
    public final int presentationId;
    public final int animationId;
    public final String nativeWord;
    public final String learnWord;
    public final String transliteration;
    public boolean needAnim = true;

    public ListenItem(int presentationId, int animationId, String nativeWord, String learnWord, String transliteration) {
        this.presentationId = presentationId;
        this.animationId = animationId;
        this.nativeWord = nativeWord;
        this.learnWord = learnWord;
        this.transliteration = transliteration;
    }
}
