// Stand-in for Kotlin's Charsets (renamed cv0): a is UTF-8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class cv0 {
    public static final Charset a = StandardCharsets.UTF_8;
}
