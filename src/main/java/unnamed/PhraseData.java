package unnamed;

import java.util.ArrayList;

public final class PhraseData {

    public final int phraseId;
    public final String phraseText;
    public ArrayList wordList;

    public PhraseData(int id, String text, ArrayList words) {
        this.phraseId = id;
        this.phraseText = text;
        this.wordList = words;
    }

    @Override
    public final Object clone() {
        return new PhraseData(this.phraseId, this.phraseText, this.wordList);
    }
}
