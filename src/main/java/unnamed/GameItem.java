package unnamed;

/**
 * One entry of a game or favourites list: its category (2 words, 3 phrases, -1 none), the id of the
 * game or entry, and its title. The selected flag is toggled by the lists that pick entries.
 */
public class GameItem {
    public int category;
    public int gameId;
    public String title;
    public int soundId;
    public boolean selected;

    public GameItem(int category, int gameId, String title) {
        this.category = category;
        this.gameId = gameId;
        this.title = title;
    }
}
