package unnamed;

/** One file of a course download: its table id and type, its file name and source address, and the level it belongs to. */
public class DownloadItem {
    public String id;
    public int type;
    public String fileName;
    public String sourceUrl;
    public int presentationId;
    public int levelId;
}
