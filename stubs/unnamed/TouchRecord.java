// Stand-in for AppCompat's cascading menu popup's record of one showing menu (renamed): the menu it shows.
package unnamed;

public class TouchRecord {
    public final MenuModel token;

    public TouchRecord(MenuModel token) {
        this.token = token;
    }
}
