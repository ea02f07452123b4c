package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public final class DecimalEntityTranslator extends SurrogateCodePointTranslator {
    public final Range range;

    public DecimalEntityTranslator(int i, int i2) {
        this.range = new Range(Integer.valueOf(i), Integer.valueOf(i2));
    }

    // Writes code points inside the range as decimal entities (&#N;)
    @Override
    public final boolean isSurrogate(int i, StringWriter stringWriter) throws IOException {
        Range range = this.range;
        // Both bounds are inclusive. For example, with range 128..255, 200 becomes "&#200;" and
        // 256 is not written.
        if (range.comparator.compare(Integer.valueOf(i), range.min) <= -1 || range.comparator.compare(Integer.valueOf(i), range.max) >= 1) {
            return false;
        }
        stringWriter.write("&#");
        stringWriter.write(Integer.toString(i, 10));
        // 59 is ';'.
        stringWriter.write(59);
        return true;
    }
}
