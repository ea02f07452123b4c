package unnamed;

// A streak club card on the calendar screen: its list id, its order (1 week club, 2 the 100 day
// club, 3 the next hundred), the streak value it shows, and its title, description and subtitle
// (null where the card has none).
public class ClubItem {
    public long id;
    public int order;
    public int value;
    public String title;
    public String description;
    public String subtitle;

    public ClubItem(long id, int order, int value, String title, String description, String subtitle) {
        this.id = id;
        this.order = order;
        this.value = value;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
    }
}
