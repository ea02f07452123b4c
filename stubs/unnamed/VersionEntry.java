// Stand-in for a renamed Play services / Firebase internal (VersionEntry); only the members the code calls.
package unnamed;

public class VersionEntry {
    public String id;
    public String name;

    public VersionEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
