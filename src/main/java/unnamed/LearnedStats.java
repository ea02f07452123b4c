package unnamed;

/**
 * What the learner has done in one course, as the cancel flow shows it: words, phrases, letters and
 * rules learned, an estimate of games played, days of learning and the course's language.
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

    public LearnedStats(int wordsLearned, int phrasesLearned, int lettersLearned, int rulesLearned, int gamesPlayed, int learningDays, String language) {
        this.wordsLearned = wordsLearned;
        this.phrasesLearned = phrasesLearned;
        this.lettersLearned = lettersLearned;
        this.rulesLearned = rulesLearned;
        this.gamesPlayed = gamesPlayed;
        this.streakDays = learningDays;
        this.language = language;
    }
}
