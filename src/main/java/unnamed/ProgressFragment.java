package unnamed;

/** Alphabet round 128: write the first letter of the word shown (the write-first-letter game). */
public class ProgressFragment extends AbcWriteFirstLetterFragment {
}
