package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Alphabet round 128 of a letter's lesson: select vowels and consonants, the sorting game of round
 * 112 on the lesson's letter.
 */
public class ProgressFragment extends AlphabetVowelConsonantFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lesson's round carries its one letter, where the sorting game reads the round's list of letters.
        Token round = (Token) getArguments().getSerializable("AbcGamesData");
        if (round.items == null) {
            round.items = new ArrayList();
            round.items.add(round.payload);
        }
    }
}
