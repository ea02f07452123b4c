package unnamed;

import java.util.ArrayList;
import java.util.Collections;

// Holds the streak club cards of the calendar in their order and hands each new list to the adapter.
public final class ClubCardList {
    public final DefaultListAdapter adapter;
    public final ArrayList<ClubItem> items = new ArrayList<>();

    public ClubCardList(DefaultListAdapter adapter) {
        this.adapter = adapter;
    }

    // A card with the id of one already shown replaces it.
    public final void submitItem(ClubItem item) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).id == item.id) items.remove(i);
        }
        items.add(item);
        Collections.sort(items, (a, b) -> Integer.compare(a.order, b.order));
        adapter.submitList(new ArrayList<>(items));
    }
}
