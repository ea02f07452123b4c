package unnamed;

/**
 * One word of the placement test: its id and the level it was listed under. positionId is looked up
 * from the database after loading; difficulty starts at the level.
 */
public final class PlacementWord {
    public final int wordId;
    public final int level;
    public int positionId;
    public int category;
    public int difficulty;

    public PlacementWord(int wordId, int level) {
        this.wordId = wordId;
        this.level = level;
        this.difficulty = level;
    }
}
