package unnamed;

// A level of a course and its stored state (LevelsState table: 1 unlocked, 2 completed).
public final class LevelStateEntry {
    public int levelId;
    public int state;
}
