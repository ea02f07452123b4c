package unnamed;

import java.io.Serializable;

/**
 * What one played game of an alphabet or rules lesson earned: the topic (courseId) and subtopic
 * (sectionId) it belongs to, the game (gameCode) and level type, the score and bonus, the share of
 * the lesson's progress (0 to 1) and the right and wrong answers. The alphabet progress task reads
 * the same values as id, topicId, subtopicId and gameType.
 */
public final class GameResult implements Serializable {
    public final int courseId;
    public final int sectionId;
    public final int gameCode;
    public final int levelType;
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

    public GameResult(int courseId, int sectionId, int gameCode, int levelType, int score, int bonus, float progress,
                      int correctAnswers, int wrongAnswers, Object sessionInfo) {
        this.courseId = this.topicId = courseId;
        this.sectionId = this.subtopicId = sectionId;
        this.gameCode = this.id = gameCode;
        this.levelType = this.gameType = levelType;
        this.score = score;
        this.bonus = bonus;
        this.progress = progress;
        this.correctAnswers = correctAnswers;
        this.wrongAnswers = wrongAnswers;
        this.sessionInfo = sessionInfo instanceof Serializable ? sessionInfo : null;
    }
}
