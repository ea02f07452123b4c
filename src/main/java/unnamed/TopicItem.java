package unnamed;

import java.io.Serializable;

/** A reviewable subtopic that has progress: its topic and subtopic ids and titles. */
public final class TopicItem implements Serializable {
    public int topicId;
    public int subtopicId;
    public String title;
    public String subtitle;
    public boolean selected;
}
