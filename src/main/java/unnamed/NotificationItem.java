package unnamed;

/**
 * An in-app notification shown in the notification popup: its kind (type), texts, button labels
 * and links, an optional note (a question) and an optional extra action.
 */
public class NotificationItem {
    public final int type;
    // The course (language) the notification was queued under: the row it is marked read in.
    public final int id;
    public int app;
    public String title;
    public String message;
    public String note;
    public String[] buttons;
    public String[] links;
    public boolean showCheckbox;
    public String action;

    /** A placeholder row of the given kind with no texts. */
    public NotificationItem(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public NotificationItem(int id, int language, int app, String title, String message, String question, String[] buttons, String[] links, boolean dismissible, String extra) {
        this.type = id;
        this.id = language;
        this.app = app;
        this.title = title;
        this.message = message;
        this.note = question;
        this.buttons = buttons;
        this.links = links;
        this.showCheckbox = dismissible;
        this.action = extra;
    }

    /** Makes the item ready to be drawn again: a missing label list becomes one empty label. */
    public final void prepare() {
        if (this.buttons == null || this.buttons.length == 0) {
            this.buttons = new String[]{""};
        }
    }
}
