package unnamed;

/** What a finished game offers next: type 1 a new game popup, 3 the streak club, 2, 4 and 8 ads. */
public final class GameEntry {
    public byte type;
    public Object data;
}
