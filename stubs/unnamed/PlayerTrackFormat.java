// Stand-in for the media player's track Format, with the field the code reads: the sample MIME type (p).
package unnamed;

public class PlayerTrackFormat {
    // sampleMimeType
    public String p;
}
