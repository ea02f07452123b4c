// Stand-in for the media player's track Format under its shrunk name (a03), with the field the code reads: the
// sample MIME type (p).
package unnamed;

public class a03 {
    // sampleMimeType
    public String p;
}
