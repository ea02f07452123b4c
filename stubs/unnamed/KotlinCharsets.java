// Stand-in for Kotlin's Charsets (renamed KotlinCharsets): a is UTF-8.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class KotlinCharsets {
    public static final Charset a = StandardCharsets.UTF_8;
}
