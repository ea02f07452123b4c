package unnamed;

/**
 * A phoneme learning card as its long press (TaggedDelegate kind 3) reads it: the card shown now (state.current) and
 * the progress store that says when it was last practised. No caller opens this screen yet.
 */
public class PhonemeCardFragment extends BaseFragment3 {
    public CourseProgressStore progressStore;
    public final CardPosition state = new CardPosition();

    // The phoneme card on screen.
    public static final class CardPosition {
        public WordCard current;
    }
}
