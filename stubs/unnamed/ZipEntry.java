// Stand-in for zip4j's FileHeader: one entry of an archive.
package unnamed;

public class ZipEntry {
    public final String name;
    public final boolean directory;

    public ZipEntry(String name, boolean directory) {
        this.name = name;
        this.directory = directory;
    }
}
