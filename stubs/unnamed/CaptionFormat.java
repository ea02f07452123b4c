// Stand-in for the media player's closed caption format (an ExoPlayer Format of CEA-608/708) under its shrunk name.
package unnamed;

import java.util.List;

public class CaptionFormat {
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int channel = -1;
    public List initData;
}
