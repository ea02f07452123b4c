package unnamed;

import java.io.Serializable;

/**
 * One rule card or example word of the alphabet rules games, as read from the course's Media and
 * word tables: its media id, its type (or source, -1 when none), and the text columns: InfoS1 the
 * rule or word text (also text and name), InfoS2 the spelling shown with it (also phonetic), the
 * fifth value the pronunciation (InfoS3, InfoS4) and the sixth the translation or note (InfoS6, note).
 */
public final class AlphabetRule implements Serializable {
    public final int id;
    public final int MediaID;
    public final int mediaId;
    public final int type;
    public final int sourceId;
    public final String InfoS1;
    public final String InfoS2;
    public final String InfoS3;
    public final String InfoS4;
    public final String InfoS6;
    public final String text;
    public final String name;
    public final String phonetic;
    public final String note;

    public AlphabetRule(int mediaId, int type, String info1, String info2, String info3, String info6) {
        this.id = this.MediaID = this.mediaId = mediaId;
        this.type = this.sourceId = type;
        this.InfoS1 = this.text = this.name = info1;
        this.InfoS2 = this.phonetic = info2;
        this.InfoS3 = this.InfoS4 = info3;
        this.InfoS6 = this.note = info6;
    }
}
