package unnamed;

import java.util.ArrayList;

public class WordMatchModel {
    public WordMatchModel(BaseActivity p0) {
    }

    public ArrayList allList;

    public ArrayList matchList;

    public ArrayList remainingTop;

    public ArrayList topInUse;

    public ArrayList remainingBottom;

    public ArrayList bottomInUse;

    public boolean isMatchingPair(String p0, String p1, boolean p2) {
        return false;
    }

    public ArrayList words;

    public static WordItem2 findWord(Integer p0, ArrayList p1) {
        return null;
    }

    public boolean isMatch(Object p0, Object p1, boolean p2) {
        return false;
    }

    public int matchTop;

    public int matchBottom;
}
