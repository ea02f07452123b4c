// Stand-in for the Firebase Realtime Database's Path (renamed): the keys from the root to a node.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChildKey implements Iterable<Codec>, Comparable<ChildKey> {
    public static final ChildKey EMPTY = new ChildKey("");

    public final Codec[] pieces;
    public final int start;
    public final int end;

    public ChildKey(Codec... keys) {
        // Null keys are taken as they come, unlike the Firebase Path, whose constructor asserts
        // that none is null.
        this.pieces = keys.clone();
        this.start = 0;
        this.end = keys.length;
    }

    public ChildKey(List<String> segments) {
        this.pieces = new Codec[segments.size()];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = Codec.e(segments.get(i));
        }
        this.start = 0;
        this.end = pieces.length;
    }

    /** A path from slash-separated text; empty segments are dropped. */
    public ChildKey(String path) {
        List<Codec> keys = new ArrayList<>();
        for (String segment : path.split("/", -1)) {
            if (!segment.isEmpty()) {
                keys.add(Codec.e(segment));
            }
        }
        this.pieces = keys.toArray(new Codec[0]);
        this.start = 0;
        this.end = pieces.length;
    }

    ChildKey(Codec[] pieces, int start, int end) {
        this.pieces = pieces;
        this.start = start;
        this.end = end;
    }

    public boolean isEmpty() {
        return start >= end;
    }

    public int size() {
        return end - start;
    }

    /** The first key, or null when empty. */
    public Codec getFront() {
        return isEmpty() ? null : pieces[start];
    }

    /** This path without its first key. */
    public ChildKey popFront() {
        return isEmpty() ? this : new ChildKey(pieces, start + 1, end);
    }

    /** The last key, or null when empty. */
    public Codec back() {
        return isEmpty() ? null : pieces[end - 1];
    }

    /** This path without its last key, or null at the root. */
    public ChildKey getParent() {
        return isEmpty() ? null : new ChildKey(pieces, start, end - 1);
    }

    public ChildKey child(ChildKey other) {
        Codec[] keys = new Codec[size() + other.size()];
        System.arraycopy(pieces, start, keys, 0, size());
        System.arraycopy(other.pieces, other.start, keys, size(), other.size());
        return new ChildKey(keys, 0, keys.length);
    }

    public ChildKey child(Codec key) {
        Codec[] keys = new Codec[size() + 1];
        System.arraycopy(pieces, start, keys, 0, size());
        keys[keys.length - 1] = key;
        return new ChildKey(keys, 0, keys.length);
    }

    public ChildKey child(String path) {
        return child(new ChildKey(path));
    }

    /** Whether other lies at or under this path. */
    public boolean contains(ChildKey other) {
        if (size() > other.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            if (!pieces[start + i].equals(other.pieces[other.start + i])) {
                return false;
            }
        }
        return true;
    }

    /** The path from 'from' down to 'to'; 'from' must contain 'to'. */
    public static ChildKey getRelative(ChildKey from, ChildKey to) {
        if (!from.contains(to)) {
            // The failure here is an IllegalArgumentException, unlike the Firebase Path, which
            // throws a DatabaseException with this message.
            throw new IllegalArgumentException("INTERNAL ERROR: " + to + " is not contained in " + from);
        }
        return new ChildKey(to.pieces, to.start + from.size(), to.end);
    }

    public List<String> asList() {
        List<String> list = new ArrayList<>(size());
        for (Codec key : this) {
            list.add(key.asString());
        }
        return list;
    }

    @Override
    public Iterator<Codec> iterator() {
        return new Iterator<Codec>() {
            int i = start;

            @Override
            public boolean hasNext() {
                return i < end;
            }

            @Override
            public Codec next() {
                // Past end this does not throw NoSuchElementException as the Firebase Path's
                // iterator does; because a parent path shares its child's array, it can hand out
                // the key just beyond the view.
                return pieces[i++];
            }
        };
    }

    @Override
    public int compareTo(ChildKey other) {
        int i = start;
        int j = other.start;
        for (; i < end && j < other.end; i++, j++) {
            int cmp = pieces[i].compareTo(other.pieces[j]);
            if (cmp != 0) {
                return cmp;
            }
        }
        return Integer.compare(size(), other.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && compareTo((ChildKey) o) == 0;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Codec key : this) {
            hash = hash * 37 + key.hashCode();
        }
        return hash;
    }

    /** "/a/b", or "/" at the root. */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (Codec key : this) {
            sb.append('/').append(key.asString());
        }
        return sb.toString();
    }
}
