// Stand-in for the renamed charset constants (Kotlin's Charsets): the text of headers is UTF-8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextEncodings {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
