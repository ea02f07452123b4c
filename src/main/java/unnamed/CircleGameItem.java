package unnamed;

/** A step of the games circle: its game id, its type (1 a game) and the game's progress in percent. */
public final class CircleGameItem {
    public final int id;
    public final int type;
    public int progress;

    public CircleGameItem(int id, int type, int progress) {
        this.id = id;
        this.type = type;
        this.progress = progress;
    }
}
