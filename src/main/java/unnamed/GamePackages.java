package unnamed;

/** The game packages of the store: for each of the four, its number of games and of days. */
public final class GamePackages {
    public int[] pack1 = new int[2];
    public int[] pack2 = new int[2];
    public int[] pack3 = new int[2];
    public int[] pack4 = new int[2];
}
