package unnamed;

/** A letter of the rules listen-and-fill game with the kind of hint it gets (the rule's letter type). */
public final class LetterHint {
    public String letter;
    public String type;
}
