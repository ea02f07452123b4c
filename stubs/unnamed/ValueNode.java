// Stand-in for the Realtime Database's leaf and children nodes (renamed): a value, or children sorted by key.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ValueNode implements RangeValue {
    public static final ValueNode EMPTY = new ValueNode(null, new TreeMap<>());

    public final Object leaf;
    public final TreeMap<String, RangeValue> childNodes;

    ValueNode(Object leaf, TreeMap<String, RangeValue> childNodes) {
        this.leaf = leaf;
        this.childNodes = childNodes;
    }

    /** A node of a plain value: Maps become children, anything else a leaf. */
    public static RangeValue of(Object value) {
        if (value instanceof RangeValue) {
            return (RangeValue) value;
        }
        if (value instanceof Map) {
            TreeMap<String, RangeValue> children = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) {
                    children.put(String.valueOf(e.getKey()), of(e.getValue()));
                }
            }
            return children.isEmpty() ? EMPTY : new ValueNode(null, children);
        }
        return value == null ? EMPTY : new ValueNode(value, new TreeMap<>());
    }

    @Override
    public int getChildCount() {
        return childNodes.size();
    }

    @Override
    public RangeValue getChild(String key) {
        RangeValue child = childNodes.get(key);
        return child == null ? EMPTY : child;
    }

    @Override
    public Object getValue() {
        if (leaf != null || childNodes.isEmpty()) {
            return leaf;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, RangeValue> e : childNodes.entrySet()) {
            map.put(e.getKey(), e.getValue().getValue());
        }
        return map;
    }

    @Override
    public Iterator<ListEntry> children() {
        List<ListEntry> list = new ArrayList<>();
        for (Map.Entry<String, RangeValue> e : childNodes.entrySet()) {
            list.add(new ListEntry(new NameKey(e.getKey()), e.getValue()));
        }
        return list.iterator();
    }
}
