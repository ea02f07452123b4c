package unnamed;

import android.content.Context;
import java.util.ArrayList;

public class PhraseHelper {
    public PhraseHelper(int p0, Context p1, int p2) {
    }

    public Iterable getExtraPhraseIds(int p0, int p1) {
        return null;
    }

    public Object format(String p0, boolean p1) {
        return null;
    }

    public Object formatText(String p0, boolean p1) {
        return null;
    }

    public static boolean randomBoolean() {
        return false;
    }

    public ArrayList getIgnoredWords() {
        return null;
    }

    public Object filterWords(String[] p0, ArrayList p1) {
        return null;
    }

    public ArrayList toWordList(String[] p0) {
        return null;
    }

    public Object languageId;

    public Object context;

    public String getRandomPhrases() {
        return null;
    }

    public Object getAlternatives(String p0) {
        return null;
    }

    public boolean containsWord(String p0, ArrayList p1) {
        return false;
    }

    public PhraseHelper(HostActivity p0) {
    }
}
