package unnamed;

public class WordProgress {
    public int topicId;

    public int subtopicId;

    public float progress;

    public long dataTime;

    public long timestamp;

    // Bit 1: the progress changed locally; bit 2: its learned date did (both to upload).
    public int changed;
}
