package unnamed;

/** Notification texts from resources and the notification file: written "\n" become line breaks. */
public final class TextFormatter {
    public static String format(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\n", "\n");
    }
}
