// Stand-in for a renamed library element index: elements stored by key, with a sub-index per key.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class ElementIndex {
    public final HashMap<ElementKey, ArrayList<Element>> elements = new HashMap<>();
    public final HashMap<ElementKey, ElementIndex> children = new HashMap<>();

    public ElementIndex forKey(ElementKey key) {
        ElementIndex child = children.get(key);
        if (child == null) {
            child = new ElementIndex();
            children.put(key, child);
        }
        return child;
    }

    // The elements stored under key, or null when there are none.
    public Iterable<Element> find(ElementKey key) {
        ArrayList<Element> found = elements.get(key);
        return found == null || found.isEmpty() ? null : found;
    }

    public Iterable<Element> filter(ElementFilter filter) {
        ArrayList<Element> matched = new ArrayList<>();
        for (ArrayList<Element> list : elements.values()) {
            for (Element element : list) {
                if (filter.matches(element)) matched.add(element);
            }
        }
        return matched;
    }
}
