/*
 * Declares tokenize, returning an Iterator over a CharSequence using a given Splitter.
 */
package unnamed;

import java.util.Iterator;

public interface Tokenizer {
    Iterator tokenize(Splitter splitter, CharSequence charSequence);
}
