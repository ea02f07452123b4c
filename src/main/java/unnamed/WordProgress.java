package unnamed;

public class WordProgress {
    public int topicId;

    public int subtopicId;

    public float progress;

    public Object dataTime;

    public long timestamp;
}
