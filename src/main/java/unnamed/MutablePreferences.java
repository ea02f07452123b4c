/*
 * Key-value preference store backed by an insertion-ordered map. A flag in state makes every later
 * mutation report a failure through checkMutable. setValue copies what it stores: sets go through
 * a copy into unmodifiable views, byte arrays into fresh arrays, and null removes the key. asMap
 * hands out a read-only snapshot, and equals and hashCode compare byte arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The map given to the constructor is used as is, without a defensive copy.
 */
public final class MutablePreferences {

    /**
     * Keys are StringHolder values when written through set or setValue.
     */
    public final LinkedHashMap store;
    /**
     * When its delegate AtomicBoolean is true, checkMutable reports a failure.
     */
    public final ChallengeWords      state;

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof MutablePreferences)) return false;
        var that = (MutablePreferences)obj;
        // The same backing map means equal. Otherwise the sizes must match, and each entry of the
        // other map needs a non-null value here under the same key; byte arrays are compared by
        // content, other values through ObjectEquality.areEqual.
        if(that.store == this.store) return true;
        if(that.store.size() != this.store.size()) return false;
        if(that.store.isEmpty()) return true;
        for(var e : (Set<Map.Entry>) that.store.entrySet()) {
            var lhsVal = this.store.get(e.getKey());
            if(lhsVal == null) return false;
            var rhsVal = e.getValue();
            if(rhsVal instanceof byte[]) {
                if(!(lhsVal instanceof byte[])) return false;
                if(!Arrays.equals((byte[])rhsVal, (byte[])lhsVal))
                    return false;
            } else {
                if(!ObjectEquality.areEqual(rhsVal, lhsVal))
                    return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums only the value hashes and leaves keys out, so entry order does not change the
        // result; byte arrays hash by content, in line with equals.
        int hash = 0;
        for(var e : (Set<Map.Entry>) store.entrySet()) {
            Object any = e.getValue();
            if(any instanceof byte[])
                hash += Arrays.hashCode((byte[])any);
            else hash += any.hashCode();
        }
        return hash;
    }

    @Override
    public String toString() {
        return CollectionUtils3.joinToString(store.entrySet(), ",\n", "{\n", "\n}", new TaggedFunction((byte) 29),24);
    }

    public MutablePreferences(boolean mutable) {
        this(new LinkedHashMap(), mutable);
    }

    public MutablePreferences(LinkedHashMap map, boolean mutable) {
        store = map;
        state = new ChallengeWords(mutable);
    }

    public Map asMap() {
        Iterable iterable = store.entrySet();
        // Capacity is sized from the entry count and raised to at least 16.
        int mapCapacity = MapUtils.mapCapacity(ListSizeUtils.collectionSizeOrDefault(iterable, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        Map mutableMap = new LinkedHashMap(mapCapacity);
        for (Object item : iterable) {
            final Map.Entry entry = (Map.Entry) item;
            Object value = entry.getValue();
            Pair2 pair;
            // Byte arrays are copied, so changes to the returned arrays do not reach the stored
            // bytes.
            if (value instanceof byte[]) {
                final byte[] byteArray = (byte[]) value;
                pair = new Pair2(entry.getKey(), Arrays.copyOf(byteArray, byteArray.length));
            } else {
                pair = new Pair2(entry.getKey(), entry.getValue());
            }
            mutableMap.put(pair.first, pair.second);
        }
        final Map collectionToMap = Collections.unmodifiableMap(mutableMap);

        return collectionToMap;
    }

    public void checkMutable() {
        if(((AtomicBoolean) state.delegate).get()) {
            Logger2.fail("Do mutate preferences once returned to DataStore.");
        }
    }

    public void set(StringHolder keyName, Object value) {
        this.setValue(keyName, value);
    }

    public void setValue(StringHolder keyName, Object value) {
        checkMutable();

        // A null value deletes the key instead of storing null.
        if(value == null) {
            checkMutable();
            store.remove(keyName);
            return;
        }

        if(value instanceof Set) {
            // Sets pass through CollectionUtils3.toSet and are stored wrapped in an unmodifiable
            // view.
            Set unmodifiableSet =
                    Collections.unmodifiableSet(CollectionUtils3.toSet((Set) value));
            store.put(keyName, unmodifiableSet);
        } else if(value instanceof byte[]) {
            // Byte arrays are stored as a copy of the caller's array.
            byte[] mo = (byte[]) value;
            var byteArray = Arrays.copyOf(mo, mo.length);
            this.store.put(keyName, byteArray);
        } else this.store.put(keyName, value);
    }
}
