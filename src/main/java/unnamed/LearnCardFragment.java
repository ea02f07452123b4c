package unnamed;

/**
 * A word learning card as its long press (TaggedDelegate kind 2) reads it: the card's word and the progress store
 * that says when it was last practised. No caller opens this screen yet.
 */
public class LearnCardFragment extends BaseFragment3 {
    public CourseProgressStore progressStore;
    public WordCard card;
}
