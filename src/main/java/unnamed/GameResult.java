package unnamed;

import java.io.Serializable;

/**
 * What one played game of an alphabet or rules lesson earned: the topic and subtopic it belongs
 * to, the game (id) and game type, the score and bonus, the share of the lesson's progress (0 to 1)
 * and the right and wrong answers.
 */
public final class GameResult implements Serializable {
    public final int id;
    public final int topicId;
    public final int subtopicId;
    public final int gameType;
    public final int score;
    public final int bonus;
    public final float progress;
    public final int correctAnswers;
    public final int wrongAnswers;
    public final Object sessionInfo;
    // 0 until the result is stored in the progress table
    public int status;

    public GameResult(int topicId, int subtopicId, int id, int gameType, int score, int bonus, float progress,
                      int correctAnswers, int wrongAnswers, Object sessionInfo) {
        this.topicId = topicId;
        this.subtopicId = subtopicId;
        this.id = id;
        this.gameType = gameType;
        this.score = score;
        this.bonus = bonus;
        this.progress = progress;
        this.correctAnswers = correctAnswers;
        this.wrongAnswers = wrongAnswers;
        this.sessionInfo = sessionInfo instanceof Serializable ? sessionInfo : null;
    }
}
