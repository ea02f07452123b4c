package unnamed;

/**
 * A phrase of a course in the search and game lists: a WordItem whose texts are a phrase's. The
 * phrase search scores it against its course, native and training texts.
 */
public class Phrase extends WordItem {
    public int categoryId;
    public int typeId;
    // 0 for a formal phrase, any other value for an informal one (the result row shows the label).
    public int formality;
    public String courseTitle = "";
    public String courseSubtitle = "";
    public String courseDescription = "";
    public String nativeTitle = "";
    public String nativeSubtitle = "";
    public String nativeDescription = "";
    public String trainingTitle = "";
    public String trainingSubtitle = "";
    // Sum of the scores of the texts that matched the last query; the best of them is kept.
    public float score;
    public float bestScore;
    public String matchedText;

    public final void addMatch(float value, String text) {
        if (this.score == 0.0F || value > this.bestScore) {
            this.bestScore = value;
            this.matchedText = text;
        }
        this.score += value;
    }
}
