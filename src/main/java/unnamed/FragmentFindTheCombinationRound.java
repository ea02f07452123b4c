package unnamed;

/** Phrases game 309: find the pairs that go together (the find-pairs game). */
public class FragmentFindTheCombinationRound extends FindPairsFragment {
}
