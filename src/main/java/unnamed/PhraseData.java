/*
 * Keeps a phrase's id, text and word list under two sets of field names that refer to the same
 * values. clone makes a new PhraseData that shares the same word list object, so a change to that
 * list shows in both copies.
 */
package unnamed;

import java.util.ArrayList;

public final class PhraseData {

    public final int phraseId;
    public final String phraseText;
    public ArrayList wordList;
    // The names the hands-free screen reads.
    public final int id;
    public final String text;
    public final ArrayList<Integer> ids;

    public PhraseData(int id, String text, ArrayList words) {
        this.phraseId = id;
        this.phraseText = text;
        this.wordList = words;
        this.id = id;
        this.text = text;
        this.ids = words;
    }

    @Override
    public final Object clone() {
        return new PhraseData(this.phraseId, this.phraseText, this.wordList);
    }
}
