package unnamed;

// A message of the streak calendar: its text, the action its button starts (1 use a shield or keep
// the streak, 2 practise now, 3.. the other streak tips), the icon shown beside it and the button
// text (null for a message without a button).
public class NotificationData {
    public String text;
    public int action;
    public int iconRes;
    public String buttonText;

    public NotificationData(String text, int action, int iconRes, String buttonText) {
        this.text = text;
        this.action = action;
        this.iconRes = iconRes;
        this.buttonText = buttonText;
    }
}
