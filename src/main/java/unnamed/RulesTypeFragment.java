package unnamed;

/** Rules round 102: type the word (the rules write-word game). */
public class RulesTypeFragment extends RulesWriteWordFragment {
}
