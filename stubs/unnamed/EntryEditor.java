// Stand-in for the disk LRU cache's editor of one entry (renamed).
package unnamed;

public class EntryEditor {
}
