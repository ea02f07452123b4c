package unnamed;

/** A word of the course's word list (the word kind of WordItem). */
public class Word extends WordItem {
}
