package unnamed;

public class WordProgress {
    public int topicId;

    public int subtopicId;

    public float progress;

    public long dataTime;

    public long timestamp;
}
