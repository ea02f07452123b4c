// Stand-in for the zip library's file name decoding: UTF-8 when the entry says so, else the
// zip's old default code page (IBM437; ISO-8859-1 where the machine lacks it).
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class StringCodec {

    public static String decodeName(byte[] bytes, boolean utf8) {
        if (utf8) {
            return new String(bytes, StandardCharsets.UTF_8);
        }
        Charset cp437 = Charset.isSupported("IBM437") ? Charset.forName("IBM437") : StandardCharsets.ISO_8859_1;
        return new String(bytes, cp437);
    }
}
