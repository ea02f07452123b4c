package unnamed;

import java.util.ArrayList;

/** A level of the hands-free list: its id, title and phrases (each with its word or phrase ids). */
public class LevelGroup {
    public int levelId;
    public String title;
    public ArrayList<PhraseData> phrases;

    public LevelGroup(int levelId, String title, ArrayList<PhraseData> phrases) {
        this.levelId = levelId;
        this.title = title;
        this.phrases = phrases;
    }

    /** A copy whose phrases are copies too, so their id lists can be replaced without touching this group. */
    @Override
    public LevelGroup clone() {
        ArrayList<PhraseData> copies = null;
        if (phrases != null) {
            copies = new ArrayList<>();
            for (PhraseData phrase : phrases) {
                copies.add((PhraseData) phrase.clone());
            }
        }
        return new LevelGroup(levelId, title, copies);
    }
}
