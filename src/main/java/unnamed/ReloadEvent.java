package unnamed;

/** Event bus message that a list must be loaded again: type 1 the courses and store, 2 the favourites. */
public class ReloadEvent {
    public final int type;

    public ReloadEvent(int type) {
        this.type = type;
    }
}
