package unnamed;

// A file to download for a course: its address and the directory it is saved in.
public final class DownloadEntry {
    public String url;
    public String dirPath;
}
