package unnamed;

/**
 * Alphabet round 115: the round's letters sorted into their groups (vowels and consonants), the
 * sorting game of round 112 on this round's letters.
 */
public class GroupGameFragment extends AlphabetVowelConsonantFragment {
}
