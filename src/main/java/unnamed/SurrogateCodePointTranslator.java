/*
 * Translator step that reports whether the code point at a position is a surrogate. translate
 * returns 1 for a surrogate and 0 otherwise, and writes nothing itself.
 */
package unnamed;

import java.io.IOException;
import java.io.StringWriter;

public abstract class SurrogateCodePointTranslator extends Translator {
  public SurrogateCodePointTranslator() {
    super();
  }

  public boolean isSurrogate(int codePoint, StringWriter out) throws IOException {
    // 55296 to 57343 is U+D800 to U+DFFF, the UTF-16 surrogate range.
    if ((codePoint >= 55296) && (codePoint <= 57343)) {
      return true;
    }
    return false;
  }

  @Override
  public final int translate(String input, int index, StringWriter out) throws IOException {
    int result;
    int codePoint = Character.codePointAt(input, index);
    if (!this.isSurrogate(codePoint, out)) {
      result = 0;
    } else {
      result = 1;
    }

    return result;
  }
}
