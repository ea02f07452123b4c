package unnamed;

/**
 * Review popup for the subtopics that have no screen of their own (forgotten items): it lists
 * the levels of the subtopic like the level screen.
 */
public class ReviewOtherFragment extends ReviewLevelFragment {
}
