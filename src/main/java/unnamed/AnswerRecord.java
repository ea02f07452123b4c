package unnamed;

/**
 * A record of answers. A game keeps one per word it asked (game type, topic, subtopic, formula,
 * word, wrong and correct counts, whether the last answer was right). The favourites store keeps
 * one per item (times answered, last answer, learning cycle, when).
 */
public class AnswerRecord {
    public int gameTypeId;
    public int topicId;
    public int subtopicId;
    public int formulaId;
    public int wordId;
    public int wrongCount;
    public int correctCount;
    public boolean lastType;
    public int result;

    public int answered;
    public int lastAnswer;
    public int cycle;
    public long timestamp;

    public AnswerRecord(int gameTypeId, int topicId, int subtopicId, int formulaId, int wordId, int wrongCount, int correctCount, boolean lastAnswerRight) {
        this.gameTypeId = gameTypeId;
        this.topicId = topicId;
        this.subtopicId = subtopicId;
        this.formulaId = formulaId;
        this.wordId = wordId;
        this.wrongCount = wrongCount;
        this.correctCount = correctCount;
        this.lastType = lastAnswerRight;
        this.result = lastAnswerRight ? 1 : 0;
    }

    public AnswerRecord(int answered, int lastAnswer, int cycle, long timestamp) {
        this.answered = answered;
        this.lastAnswer = lastAnswer;
        this.cycle = cycle;
        this.timestamp = timestamp;
    }
}
