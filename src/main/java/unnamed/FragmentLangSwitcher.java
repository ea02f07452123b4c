package unnamed;

/** Phrases game 310: listen and write the phrase (the listen-and-write phrases game). */
public class FragmentLangSwitcher extends ListenAndWritePhrasesFragment {
}
