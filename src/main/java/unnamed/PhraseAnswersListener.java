package unnamed;

/**
 * Hears the user's phrase answers of a course newer than the last sync (PhraseProgressTask). The realtime
 * database stand-in keeps its listeners without calling them, so nothing arrives here.
 */
public final class PhraseAnswersListener {
    public final PhraseProgressTask task;
    public final int userId;
    public final int targetLangId;
    public final int mainLangId;

    public PhraseAnswersListener(PhraseProgressTask task, int userId, int targetLangId, int mainLangId) {
        this.task = task;
        this.userId = userId;
        this.targetLangId = targetLangId;
        this.mainLangId = mainLangId;
    }
}
