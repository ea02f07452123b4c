package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One game of a rules lesson as the lesson plan lists it: topic (courseId), subtopic (sectionId),
 * the game to play (type, also gameCode), the level type, the levels or words it covers and the
 * level it is about (null when it covers words).
 */
public final class LevelData implements Serializable {
    public final int courseId;
    public final int sectionId;
    public int type;
    public final int gameCode;
    public final int levelType;
    public final ArrayList levelList;
    public final LevelInfo levelInfo;

    public LevelData(int courseId, int sectionId, int type, int levelType, List levelList, Object info) {
        this.courseId = courseId;
        this.sectionId = sectionId;
        this.type = type;
        this.gameCode = type;
        this.levelType = levelType;
        this.levelList = levelList != null ? new ArrayList(levelList) : new ArrayList();
        this.levelInfo = info instanceof LevelInfo ? (LevelInfo) info : null;
    }
}
