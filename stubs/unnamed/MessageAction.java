// Stand-in for Firebase In-App Messaging's action of a message: the address that it opens, compared by it.
package unnamed;

import java.util.Objects;

public final class MessageAction {
    public final String target;

    public MessageAction(String target) {
        this.target = target;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageAction && Objects.equals(target, ((MessageAction) o).target);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(target);
    }
}
