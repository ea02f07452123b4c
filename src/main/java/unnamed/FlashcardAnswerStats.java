package unnamed;

/** How one favorite card was answered: times answered, the last answer, its repeat cycle and when. */
public final class FlashcardAnswerStats {
    public final int answered;
    public final int lastAnswer;
    public final int cycle;
    public final long timestamp;

    public FlashcardAnswerStats(int answered, int lastAnswer, int cycle, long timestamp) {
        this.answered = answered;
        this.lastAnswer = lastAnswer;
        this.cycle = cycle;
        this.timestamp = timestamp;
    }
}
