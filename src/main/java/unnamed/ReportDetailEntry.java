package unnamed;

/** A picture entry of a report's detail: the word or phrase it shows and when the report was sent. */
public class ReportDetailEntry {
    // The id of the word (appId 2) or phrase (3).
    public int value;

    // When the report was sent, in milliseconds.
    public long period;
}
