package unnamed;

/**
 * One square of the challenge word game: a letter of a guess row or a key of the on-screen
 * keyboard, with its state (0 not checked, and the states ChallengeWords.getLetterState gives: in
 * place, in the word elsewhere, not in the word; -1 marks the delete key).
 */
public final class LetterCell {
    public String letter;
    public int state;

    public LetterCell(String letter, int state) {
        this.letter = letter;
        this.state = state;
    }
}
