package unnamed;

/** The learning modes screen under the name the more menu and its handlers use. */
public class MoreMenuFragment2 extends LearningModeFragment {
}
