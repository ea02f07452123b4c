package unnamed;

/**
 * A topic of a course's word or phrase list as the hands-free loader builds it: the hands-free
 * group (LevelGroup) of that topic, its subtopics (PhraseData rows) set once they are read.
 */
public class TopicEntry extends LevelGroup {

    public TopicEntry(int id, String name) {
        super(id, name, null);
    }
}
