// Stand-in for a list-valued holder of TaskHolder kind 10: its items (an immutable copy).
package unnamed;

import java.util.List;

public final class ItemsHolder {
    public List items;
}
