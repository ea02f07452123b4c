package unnamed;

import java.util.ArrayList;

/**
 * The match-words game's pairs: matchList holds "word_translation" for every word of the game, the
 * in-use lists the word ids on screen (top and bottom rows), the remaining lists the ids still to
 * come. A top card and a bottom card match when their texts form one of those pairs.
 */
public class WordMatchModel {
    public final BaseActivity activity;

    public WordMatchModel(BaseActivity activity) {
        this.activity = activity;
    }

    public ArrayList allList;

    public ArrayList matchList;

    public ArrayList remainingTop;

    public ArrayList topInUse;

    public ArrayList remainingBottom;

    public ArrayList bottomInUse;

    // bothWays also accepts the two cards the other way round (bottom text first).
    public boolean isMatchingPair(String top, String bottom, boolean bothWays) {
        if (matchList == null || top == null || bottom == null) {
            return false;
        }
        return matchList.contains(top + "_" + bottom) || (bothWays && matchList.contains(bottom + "_" + top));
    }

    public ArrayList words;

    // The word of the game with that id, or null.
    public static WordItem2 findWord(Integer id, ArrayList words) {
        if (id == null || words == null) {
            return null;
        }
        for (Object word : words) {
            if (((WordItem2) word).id == id) {
                return (WordItem2) word;
            }
        }
        return null;
    }

    public boolean isMatch(Object top, Object bottom, boolean bothWays) {
        return top != null && bottom != null && isMatchingPair(String.valueOf(top), String.valueOf(bottom), bothWays);
    }

    public int matchTop;

    public int matchBottom;
}
