package unnamed;

/** A row of the in-app notification list: the notification's type and its value (course or id). */
public class NotificationEntry {
    public final int type;
    public final int value;

    public NotificationEntry(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
