/*
 * Accumulates bracketed text signatures from a stack of Codec entries. openType starts a buffer
 * with one opening segment for each of the first depth entries' names. finishType closes every
 * open segment, stores the normalized text and a ChildKey of the first typeCount entries, then
 * clears the buffer. openType must run before finishType, which appends to the buffer openType
 * creates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;

public final class SignatureBuilder {
    public final OffsetClock owner;
    public StringBuilder builder = null;
    public final Stack stack;
    public int typeCount;
    public int depth;
    public boolean firstParam;
    public final ArrayList types;
    public final ArrayList names;

    public SignatureBuilder(OffsetClock owner) {
        this.owner = owner;
        this.stack = new Stack();
        this.typeCount = -1;
        this.firstParam = true;
        this.types = new ArrayList();
        this.names = new ArrayList();
    }

    public final ChildKey toTypeArray(int arg) {
        Codec[] array = new Codec[arg];

        int i = 0;
        while (i < arg) {
            // Reads from the bottom of the stack. An arg larger than the stack size makes get
            // throw.
            array[i] = (Codec) this.stack.get(i);
            i = (i + 1);
        }

        return new ChildKey(array);
    }

    public final void finishType() {
        int i = 0;
        while (i < this.depth) {
            // One closing bracket for each segment openType opened, plus one for the outer
            // bracket. Depth 2 gives three.
            this.builder.append(")");
            i = (i + 1);
        }

        this.builder.append(")");

        ChildKey value = toTypeArray(this.typeCount);
        StringBuilder str = this.builder;

        this.names.add(TypeNames.normalize(str.toString()));
        this.types.add(value);
        this.builder = null;
    }

    public final void openType() {
        // A buffer is started only when none is open, so repeated calls before finishType change
        // nothing.
        if (this.builder == null) {
            this.builder = new StringBuilder();
            this.builder.append("(");

            ChildKey typeArray = toTypeArray(this.depth);
            ChildKeyIterator iterator = new ChildKeyIterator(typeArray);

            while (iterator.hasNext()) {
                Codec next = (Codec) iterator.next();
                StringBuilder sb = this.builder;
                String token = TypeNames.toName(next.name);

                sb.append(token);
                this.builder.append(":(");
            }

            this.firstParam = false;
        }
    }
}
