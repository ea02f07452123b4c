package unnamed;

/**
 * One row of the mistake report: what is reported (type: "word", "sentence", "pos", "gender",
 * "number", "transcription", "transliteration" or "audio"), its label, the value shown, and what
 * the user types as the correct value and as a comment. viewType 1 is a text row, 2 the audio row.
 */
public class ReportItem implements java.io.Serializable {
    public String type;
    public String title;
    public String reportedValue;
    public String correctedValue;
    public String comment;
    public int viewType;
    public int soundId;

    public ReportItem() {
    }

    public ReportItem(String type, String title, String reportedValue) {
        this.type = type;
        this.title = title;
        this.reportedValue = reportedValue;
        this.viewType = 1;
    }
}
