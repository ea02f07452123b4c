/*
 * Keeps a message schema, object table and info string, decoding an int of flags from the info
 * string's leading chars; getSyntax maps the flags to 1, 2 or 3.
 */
package unnamed;

public final class RawMessageInfo3 {
    public final MessageFlags schema;
    public final Object[] objects;
    public final String info;
    public final int flags;

    public RawMessageInfo3(MessageFlags schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;

        // Flags are packed 13 bits per char; chars at or above 0xD800 mean more chars follow.
        int firstChar = info.charAt(0);
        if (firstChar < 0xD800) {
            flags = firstChar;
            return;
        }

        // For example, info starting 0xE001, 0x0002 gives result 1, and the next char ends the
        // loop, so flags = 1 | (2 << 13) = 0x4001.
        int result = firstChar & 0x1FFF;
        int shift = 13;
        int index = 1;

        while (true) {
            int ch = info.charAt(index++);
            if (ch >= 0xD800) {
                result |= (ch & 0x1FFF) << shift;
                shift += 13;
            } else {
                flags = result | (ch << shift);
                break;
            }
        }
    }

    /**
     * Bit 1 wins and gives 1; otherwise bit 4 gives 3; otherwise 2, so 0x4001 gives 1.
     */
    public final int getSyntax() {
        return (flags & 1) != 0 ? 1 : (flags & 4) == 4 ? 3 : 2;
    }
}
