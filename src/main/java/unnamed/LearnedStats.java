package unnamed;

/**
 * What the learner has done in one course, as the cancel flow shows it: words, phrases, letters and
 * rules learned, an estimate of games played, days of learning and the course's language. The
 * screens read the same counts under their own names (primary and secondary count, four stat rows).
 */
public class LearnedStats {
    public static final LearnedStats EMPTY = new LearnedStats(0, 0, 0, 0, 0, 0, "");

    public final int wordsLearned;
    public final int phrasesLearned;
    public final int lettersLearned;
    public final int rulesLearned;
    public final int gamesPlayed;
    public final int streakDays;
    public final String language;

    public final int primaryCount;
    public final int secondaryCount;
    public final String countLabel;
    public final int firstStatCount;
    public final int secondStatCount;
    public final int thirdStatCount;
    public final int fourthStatCount;

    public LearnedStats(int wordsLearned, int phrasesLearned, int lettersLearned, int rulesLearned, int gamesPlayed, int learningDays, String language) {
        this.wordsLearned = wordsLearned;
        this.phrasesLearned = phrasesLearned;
        this.lettersLearned = lettersLearned;
        this.rulesLearned = rulesLearned;
        this.gamesPlayed = gamesPlayed;
        this.streakDays = learningDays;
        this.language = language;
        this.primaryCount = wordsLearned;
        this.secondaryCount = phrasesLearned;
        this.countLabel = language;
        this.firstStatCount = wordsLearned;
        this.secondStatCount = phrasesLearned;
        this.thirdStatCount = lettersLearned;
        this.fourthStatCount = rulesLearned;
    }
}
