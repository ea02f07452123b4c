// Stand-in for one entry of a downloadable resource category: its code (the resource's sub-part).
package unnamed;

public class FileEntry {
    public int code;
}
