package unnamed;

/**
 * A phrase of a course in the search and game lists: a WordItem whose texts are a phrase's.
 */
public class Phrase extends WordItem {
}
