// Stand-in for the encoders library's object encoder context under its shrunk name: the writer that an encoder adds
// its named fields to (a: an object, e: a number).
package unnamed;

import java.io.IOException;

public interface k55 {
    k55 a(gm2 field, Object value) throws IOException;

    k55 e(gm2 field, int value) throws IOException;
}
