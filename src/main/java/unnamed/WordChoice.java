package unnamed;

/**
 * One answer option of a choose game: a word or phrase with its picture, its text in the native
 * and the learned language, and its transliteration.
 */
public class WordChoice {
    public final int id;
    public final int wordId;
    public final int imageId;
    public final String nativeWord;
    public final String learnWord;
    public final String transliteration;
    /** The text shown on the option. */
    public final String signedText;

    public WordChoice(int id, int imageId, String nativeWord, String learnWord, String transliteration) {
        this.id = id;
        this.wordId = id;
        this.imageId = imageId;
        this.nativeWord = nativeWord;
        this.learnWord = learnWord;
        this.transliteration = transliteration;
        this.signedText = learnWord;
    }

    /** A phrase option: one text only. */
    public WordChoice(String text, int id, int imageId, String transliteration) {
        this.id = id;
        this.wordId = id;
        this.imageId = imageId;
        this.nativeWord = null;
        this.learnWord = text;
        this.transliteration = transliteration;
        this.signedText = text;
    }
}
