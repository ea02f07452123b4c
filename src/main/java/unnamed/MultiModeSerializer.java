/*
 * Writes a keyed value into a LogfmtWriter in one of two custom forms chosen by the mode byte;
 * each method falls back to KeySerializer for any mode it does not handle.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MultiModeSerializer extends KeySerializer {
    public final byte mode;

    public MultiModeSerializer(String key, Class valueClass, boolean canRepeat, boolean custom, byte mode) {
        super(key, valueClass, canRepeat, custom);
        this.mode = mode;
    }

    @Override
    public final void writeIterator(Iterator it, LogfmtWriter logfmtWriter) {
        switch (this.mode) {
            case 0:
                // An empty iterator writes nothing, one element is written as is, and two or more
                // are joined with commas inside brackets under one key; for example, 1, 2, 3
                // becomes "[1,2,3]".
                if (it.hasNext()) {
                    Object next = it.next();
                    String key = this.key;
                    if (!it.hasNext()) {
                        logfmtWriter.appendField(next, key);
                        return;
                    }
                    StringBuilder sb = new StringBuilder("[");
                    sb.append(next);
                    // A do-while is safe here because hasNext was just checked and returned true.
                    do {
                        sb.append(',');
                        sb.append(it.next());
                    } while (it.hasNext());
                    sb.append(']');
                    logfmtWriter.appendField(sb.toString(), key);
                    return;
                }
                return;
            default:
                super.writeIterator(it, logfmtWriter);
                return;
        }
    }

    @Override
    public final void writeMultimap(Object obj, LogfmtWriter logfmtWriter) {
        switch (this.mode) {
            case 1:
                MultimapValue multimapValue = (MultimapValue) obj;
                // A null multimap writes nothing.
                if (multimapValue != null) {
                    EntryListView entries = multimapValue.contents.entries;
                    // Throws NullPointerException if entries is null.
                    entries.getClass();
                    int index = 0;
                    // Walks the backing elements array from startIndex up to endIndex, with index
                    // counting from 0.
                    while (index < entries.endIndex() - entries.startIndex()) {
                        if (index < entries.endIndex() - entries.startIndex()) {
                            ArrayBackedList source = entries.source;
                            int position = entries.startIndex() + index;
                            index++;
                            Map.Entry entry = (Map.Entry) source.elements[position];
                            // Each value in a non-empty set becomes its own field under the
                            // entry's key, so a key with two values appears twice. An empty set
                            // still writes the key, with a null value.
                            if (!((Set) entry.getValue()).isEmpty()) {
                                Iterator it = ((Set) entry.getValue()).iterator();
                                while (it.hasNext()) {
                                    logfmtWriter.appendField(it.next(), (String) entry.getKey());
                                }
                            } else {
                                logfmtWriter.appendField(null, (String) entry.getKey());
                            }
                        } else {
                            Bounds.throwOutOfRange();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                super.writeMultimap(obj, logfmtWriter);
                return;
        }
    }
}
