// Stand-in for the crash report library's file payload entry (a named file and its bytes) that FileEncoder writes.
package unnamed;

public class FileData extends FileEntry {
    public String filename;
    public byte[] contents;
}
