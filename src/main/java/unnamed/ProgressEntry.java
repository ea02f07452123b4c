package unnamed;

public class ProgressEntry {
    public float progress;

    public int id;
}
