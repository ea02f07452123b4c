package unnamed;

/** Phrases game 307: find the mistake in the phrase (the find-mistake game). */
public class FragmentDifferentRepetitions extends FindMistakePhrasesFragment {
}
