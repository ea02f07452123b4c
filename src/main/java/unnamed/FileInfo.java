package unnamed;

import java.util.ArrayList;

/**
 * A group of levels of a course (a category): its id, the levels in it, and where its
 * downloaded files go. items, levels and levelItems are the one list of levels under the names
 * its readers use.
 */
public class FileInfo {
    public int id;
    public int groupId;
    public int code;
    public int mask;
    public int count;
    public String path;
    public ArrayList entries;
    public final ArrayList<LevelItem> levels = new ArrayList<>();
    public final ArrayList<LevelItem> items = levels;
    public final ArrayList<LevelItem> levelItems = levels;

    public FileInfo() {
    }

    public FileInfo(int id) {
        this.id = id;
        this.groupId = id;
        this.code = id;
        this.mask = id; // the group id under the name MainActivity's level check reads
    }

    public final void addLevel(LevelItem level) {
        this.levels.add(level);
        this.count = this.levels.size();
    }
}
