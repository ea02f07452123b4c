package unnamed;

/** A level whose files the download wait screen queued: its language, content type (app id), level count, level and state. */
public class LevelDownload {
    public final int languageId;
    public final int appId;
    public final int count;
    public final int levelId;
    public final int state;

    public LevelDownload(int languageId, int appId, int count, int levelId, int state) {
        this.languageId = languageId;
        this.appId = appId;
        this.count = count;
        this.levelId = levelId;
        this.state = state;
    }
}
