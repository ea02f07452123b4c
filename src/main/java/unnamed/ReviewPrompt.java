package unnamed;

/**
 * What a review list's row tap reaches through the list's listener holder: the select-all box (target) and the review
 * screen (owner).
 */
public class ReviewPrompt {
    public Object target;
    public Object owner;
}
