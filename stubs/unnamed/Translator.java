// Stand-in for the character sequence translator of the text library: translates the text at an
// index into the writer and returns how many code points it used (0 when it made no change).
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class Translator {
    public abstract int translate(String input, int index, StringWriter out) throws IOException;
}
