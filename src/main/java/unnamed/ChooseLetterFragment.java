package unnamed;

/** Words game 202: listen and write the word, letter by letter (the listen-and-write game). */
public class ChooseLetterFragment extends ListenAndWriteFragment {
}
