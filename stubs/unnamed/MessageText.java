// Stand-in for Firebase In-App Messaging's text of a message: the text and its colour, compared by both.
package unnamed;

import java.util.Objects;

public final class MessageText {
    public final String text;
    public final String hexColor;

    public MessageText(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageText && Objects.equals(text, ((MessageText) o).text) && Objects.equals(hexColor, ((MessageText) o).hexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, hexColor);
    }
}
