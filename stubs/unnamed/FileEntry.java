// Stand-in for the renamed library class FileEntry, with the members that its callers use.
package unnamed;

public class FileEntry {
}
