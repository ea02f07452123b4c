package unnamed;

/** Phrases game 308: build the phrase's translation (the translate-phrases game). */
public class FragmentcreateRound extends TranslatePhrasesFragment {
}
