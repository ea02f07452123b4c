package unnamed;

/** Notification texts from resources and the notification file: written "\n" become line breaks. */
public final class TextFormatter {
    public static String format(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\n", "\n");
    }

    /** A joined part as text: a CharSequence as it is, anything else through toString (null fails). */
    public static CharSequence toText(Object part) {
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
