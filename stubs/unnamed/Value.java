// Stand-in for the typed value of the tag manager's script engine: a value with named properties,
// native methods looked up by name, and an iterator over what it holds.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Value implements Iterable {
    /** The script-visible properties, by name. */
    public Map properties = new HashMap();

    /** The property of this name, or null when it has none. */
    public Value getProperty(String name) {
        return (Value) properties.get(name);
    }

    public void setProperty(String name, Value value) {
        properties.put(name, value);
    }

    public boolean hasNativeMethod(String name) {
        return false;
    }

    public Object getNativeMethod(String name) {
        return null;
    }

    public boolean hasMember(String name) {
        return hasNativeMethod(name);
    }

    public Object getMember(String name) {
        return getNativeMethod(name);
    }

    /** The Java value this script value stands for. */
    public Object unwrap() {
        return this;
    }

    @Override
    public Iterator iterator() {
        return defaultIterator();
    }

    /** Values with nothing to walk yield no items. */
    public Iterator defaultIterator() {
        return Collections.emptyIterator();
    }

    /** Walks the names of the properties. */
    public Iterator propertyIterator() {
        return properties.keySet().iterator();
    }
}
