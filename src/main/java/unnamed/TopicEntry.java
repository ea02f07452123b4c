package unnamed;

import java.util.ArrayList;

/** A topic of a course's word or phrase list, with its subtopics (gameList, SubtopicEntry rows) when it has any. */
public class TopicEntry {
    public final int id;
    public final String name;
    public ArrayList gameList;

    public TopicEntry(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
