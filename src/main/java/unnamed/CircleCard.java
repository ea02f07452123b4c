package unnamed;

/**
 * One card of the dashboard's circle row: a game with its title, icon and progress, or an empty
 * spacer of the given size.
 */
public final class CircleCard {
    public int gameId;
    public String title;
    public int progress;
    public int iconRes;
    public int width;
    public int height;
    public byte viewType;

    public CircleCard() {
    }

    // A spacer card as wide and high as the measured cell.
    public CircleCard(int size) {
        this.width = size;
        this.height = size;
        this.viewType = 0;
    }
}
