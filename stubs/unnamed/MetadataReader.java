// Stand-in for EmojiCompat's metadata reader: the font's metadata table bytes (the whole mapped font here).
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataReader {
    public static ByteBuffer read(ByteBuffer font) {
        return font.asReadOnlyBuffer();
    }
}
