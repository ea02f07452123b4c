// Stand-in for Firebase In-App Messaging's image of a message: its address, compared by it.
package unnamed;

import java.util.Objects;

public final class MessageImage {
    public final String imageUrl;

    public MessageImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageImage && Objects.equals(imageUrl, ((MessageImage) o).imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(imageUrl);
    }
}
