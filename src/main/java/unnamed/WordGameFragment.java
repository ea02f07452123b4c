package unnamed;

/** Words game 213: write the word shown (the write-word game). */
public class WordGameFragment extends WriteWordFragment {
}
