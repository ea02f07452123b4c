package unnamed;

/**
 * Progress of one word or phrase as the cloud sync merges it with the local progress table: game status bits,
 * activity state and cycle, the know flags and dates, and whether the item already has a local row
 * (then it is updated, else inserted).
 */
public final class ItemProgressRecord {
    public final int wordId;
    public final int playedStatus;
    public final int bestAnswerStatus;
    public final int lastAnswerStatus;
    public final long timestamp;
    public final int activityState;
    public final int activityCycle;
    public final int changeTime;
    public final long correctAnswerDate;
    public final long activityExpiration;
    public final int isKnow;
    public final long knowEd;
    public final long learnedDay;
    public final boolean existing;

    public ItemProgressRecord(int id, int playedStatus, int bestAnswerStatus, int lastAnswerStatus, long timestamp,
                              int activityState, int activityCycle, int changeTime, long correctAnswerDate,
                              long activityExpiration, int isKnow, long knowEd, long learnedDay, boolean existing) {
        this.wordId = id;
        this.playedStatus = playedStatus;
        this.bestAnswerStatus = bestAnswerStatus;
        this.lastAnswerStatus = lastAnswerStatus;
        this.timestamp = timestamp;
        this.activityState = activityState;
        this.activityCycle = activityCycle;
        this.changeTime = changeTime;
        this.correctAnswerDate = correctAnswerDate;
        this.activityExpiration = activityExpiration;
        this.isKnow = isKnow;
        this.knowEd = knowEd;
        this.learnedDay = learnedDay;
        this.existing = existing;
    }
}
