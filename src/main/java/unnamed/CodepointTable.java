/*
 * Reads one entry of a binary table held in a ByteBuffer. getAccessor locates the entry at
 * position index in a vector inside the source table and points a per-thread CodepointEntry at it.
 * getCodepoint then reads ints from a vector field of that entry. Because the accessor is reused
 * per thread, each getAccessor call overwrites what an earlier call on the same thread returned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * One reusable accessor per thread; callers must finish reading it before the next getAccessor
     * call repositions it.
     */
    public static final ThreadLocal<CodepointEntry> cache = new ThreadLocal<>();
    public final SyncCoordinator source;
    public final int index;
    public volatile int cachedValue = 0;

    public CodepointTable(SyncCoordinator syncCoordinator, int n) {
        this.source = syncCoordinator;
        this.index = n;
    }

    public final int getCodepoint(int index) {
        CodepointEntry table = this.getAccessor();
        // offset returns 0 when the field is absent, and then getCodepoint returns 0 for any
        // index.
        int codepointOffset = table.offset(16);
        if (codepointOffset != 0) {
            ByteBuffer buffer = (ByteBuffer)table.data;
            int currentPos = codepointOffset + table.position;

            // The int at currentPos is a relative offset to the vector; adding it and skipping the
            // 4-byte length gives the first element. For example, currentPos 100 holding 20 puts
            // elements at 124, so index 2 reads at 132.
            int baseOffset = buffer.getInt(currentPos) + currentPos + 4;
            
            return buffer.getInt(baseOffset + (index << 2));
        }
        return 0;
    }

    public final CodepointEntry getAccessor() {
        ThreadLocal<CodepointEntry> stateHolder = CodepointTable.cache;
        CodepointEntry state = stateHolder.get();
        if (state == null) {
            state = new CodepointEntry();
            stateHolder.set(state);
        }
        TypefaceTable table = (TypefaceTable)this.source.source;
        int offset = table.offset(6);
        if (offset != 0) {
            int currentPos = offset + table.position;
            int baseOffset = ((ByteBuffer)table.data).getInt(currentPos) + currentPos + 4;
            
            // Vector elements are themselves relative offsets, added to their own position to
            // reach the target entry.
            int targetOffset = ((ByteBuffer)table.data).getInt(baseOffset + (this.index << 2)) + baseOffset + (this.index << 2);
            
            ByteBuffer data = (ByteBuffer)table.data;
            state.data = data;
            if (data != null) {
                state.position = targetOffset;
                // base is found by subtracting the signed int stored at the entry start, and the
                // short at base becomes length.
                state.base = targetOffset - data.getInt(targetOffset);
                state.length = ((ByteBuffer)state.data).getShort(state.base);
            } else {
                state.position = 0;
                state.base = 0;
                state.length = 0;
            }

            return state;
        } else return state;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        CodepointEntry table = this.getAccessor();
        int idOffset = table.offset(4);
        
        int idValue = 0;
        if (idOffset != 0) {
            // The id is read straight at the field position, 0 when absent, and printed in hex.
            idValue = ((ByteBuffer)table.data).getInt(idOffset + table.position);
        }
        builder.append(Integer.toHexString(idValue));
        builder.append(", codepoints:");
        
        CodepointEntry table2 = this.getAccessor();
        int codepointsCount = 0;
        
        int cpOffset = table2.offset(16);
        if (cpOffset != 0) {
            int currentPos = cpOffset + table2.position;
            // No 4 is added here, so baseOffset lands on the vector's length prefix, which bounds
            // the loop below.
            int baseOffset = ((ByteBuffer)table2.data).getInt(currentPos) + currentPos;
            codepointsCount = ((ByteBuffer)table2.data).getInt(baseOffset);
        }

        int index = 0;
        while (index < codepointsCount) {
            builder.append(Integer.toHexString(this.getCodepoint(index)));
            builder.append(" ");
            ++index;
        }
        return builder.toString();
    }
}
