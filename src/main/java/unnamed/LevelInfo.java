package unnamed;

import java.io.Serializable;

/**
 * One level (letter or rule) of a rules lesson: its id, the media it shows, title, subtitle and
 * image. The write-word game reads the id and title as the word to find; the lesson plan logs the
 * title as infoS1.
 */
public final class LevelInfo implements Serializable {
    public final int levelId;
    public final int mediaId;
    public final String title;
    public final String subtitle;
    public final String imagePath;
    public final String infoS1;

    public LevelInfo(int levelId, int mediaId, String title, String subtitle, String imagePath) {
        this.levelId = levelId;
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.imagePath = imagePath;
        this.infoS1 = title;
    }
}
