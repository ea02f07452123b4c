package unnamed;

/** One row of the hidden-words screen: the word and whether the player answered it right. */
public final class HiddenWordResult {
    public final HiddenWord word;
    public boolean correct;

    public HiddenWordResult(HiddenWord word, boolean correct) {
        this.word = word;
        this.correct = correct;
    }
}
