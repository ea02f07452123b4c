package unnamed;

import java.util.ArrayList;

/** A subtopic of a topic, with the ids of its items that the list shows. */
public class SubtopicEntry {
    public final int subtopicId;
    public final String title;
    public final ArrayList ids;

    public SubtopicEntry(int id, String name, ArrayList ids) {
        this.subtopicId = id;
        this.title = name;
        this.ids = ids;
    }
}
