// Stand-in for the renamed named key entry: a name with its key bytes, kept sorted by name; also a child-key entry
// with an id and a status.
package unnamed;


public class KeyEntry implements Comparable<Object> {
    public final String name;
    public volatile byte[] bytes;
    public ChildKey childKey;
    public Object id;
    public boolean active = true;
    public PrefixType status;

    public KeyEntry(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }

    public void update(byte[] bytes) {
        this.bytes = bytes;
    }

    // Compares by name against another entry or a bare name, so that a sorted array can be searched by name.
    @Override
    public int compareTo(Object other) {
        String otherName = other instanceof KeyEntry ? ((KeyEntry) other).name : (String) other;
        return name.compareTo(otherName);
    }

    @Override
    public String toString() {
        return "KeyEntry(" + name + ", " + (bytes == null ? 0 : bytes.length) + " bytes)";
    }
}
